/*
 * Supplies application-wide Hilt bindings for cookie handling: the WebView's process-wide
 * CookieManager, three separate SetCookieCache instances told apart by qualifier, and two
 * persistors that each write to their own SharedPreferences file.
 */
package pl.wp.data.cookies.hilt

import android.content.Context
import android.webkit.CookieManager
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CookiesModule {

    companion object {

        /**
         * This binding is not scoped, so each injection gets a new persistor object, though every
         * one of them uses the same globalCookies preferences file.
         */
        @Provides
        @Named("GlobalCookies")
        fun provideConsentsCookiePersistor(
            @ApplicationContext
            context: Context,
        ): CookiePersistor = SharedPrefsCookiePersistor(
            context.getSharedPreferences("globalCookies", Context.MODE_PRIVATE)
        )

        /**
         * This unqualified cache is a separate instance from the named caches below, so cookies
         * stored in it are not visible through them.
         */
        @Provides
        @Singleton
        fun provideCookieCache(): CookieCache = SetCookieCache()

        @Provides
        @Singleton
        fun provideCookieManager(): CookieManager = CookieManager.getInstance()

        /**
         * Named matching is case-sensitive, so this persistentCookies persistor and the
         * PersistentCookies cache below are separate bindings.
         */
        @Provides
        @Named("persistentCookies")
        fun provideCookiePersistor(
            @ApplicationContext
            context: Context,
        ): CookiePersistor = SharedPrefsCookiePersistor(
            context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
        )

        @Provides
        @Singleton
        @Named("SessionCookies")
        fun provideUserCookieCache(): CookieCache = SetCookieCache()

        @Provides
        @Singleton
        @Named("PersistentCookies")
        fun provideGlobalCookieCache(): CookieCache = SetCookieCache()
    }
}
