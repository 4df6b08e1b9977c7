package pl.wp.pocztao2.hilt.modules

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.data.PrefsManager
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService

@Module
@InstallIn(SingletonComponent::class)
abstract class ApplicationModule {

    companion object {
        @Provides
        fun provideBlockStoreClient(@ApplicationContext context: Context): BlockstoreClient =
            Blockstore.getClient(context)

        /**
         * The default locale when the binding is resolved.
         */
        @Provides
        fun provideLocale(): Locale = Locale.getDefault()

        /**
         * The service's intent builders, one shared object.
         */
        @Provides
        fun provideMessageNotificationServiceIntents(): MessageNotificationService.Intents =
            MessageNotificationService.Intents

        @Provides
        fun provideNotificationManagerCompat(@ApplicationContext context: Context): NotificationManagerCompat =
            NotificationManagerCompat.from(context)

        @Provides
        fun provideProcessLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

        /**
         * The default preferences of PrefsManager, opened on first request.
         */
        @Provides
        fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
            if (PrefsManager.Default.getPrefs() == null) {
                PrefsManager.Builder().setContext(context).build()
            }
            return PrefsManager.Default.getPrefs()
        }

        /**
         * The shared instance that ThreadManager.initialize() creates at the application's start.
         */
        @Provides
        fun provideThreadManager(): ThreadManager = ThreadManager.getInstance()

        /**
         * A new builder for each injection, so no two users share one.
         */
        @Provides
        fun provideUriBuilder(): Uri.Builder = Uri.Builder()
    }
}
