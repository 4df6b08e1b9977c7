/*
 * Builds the two analytics scribes. The Dot scribe comes from the library's generated
 * DaggerDotComponent, and the Firebase scribe is assembled by hand from the library's helpers.
 */
package pl.wp.pocztao2.hilt.modules

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.CookieJar
import pl.wp.scriptorium.dot.DotEventScribe
import pl.wp.scriptorium.dot.DotScreenEventMapper
import pl.wp.scriptorium.dot.dagger.DaggerDotComponent
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventMapper
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventScribe
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventScribeImpl
import pl.wp.scriptorium.firebase_analytics.utils.AssureEventParamsCorrectness
import pl.wp.scriptorium.firebase_analytics.utils.EventsSender
import pl.wp.scriptorium.firebase_analytics.utils.FirebaseAnalyticsWrapper
import pl.wp.scriptorium.firebase_analytics.utils.GetBundle
import pl.wp.scriptorium.firebase_analytics.utils.GetFirebaseEvent
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate

/**
 * The statistics library's event scribes that the application registers at its start.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class ScribesModule {

    /**
     * Neither provider is scoped, so each injection builds a new scribe, and the Dot one gets a
     * fresh DaggerDotComponent every time.
     */
    companion object {
        /**
         * Built by the library's own component, with the app's cookies, mapper and error logger.
         */
        @Provides
        fun provideDotEventScribe(
            cookiesJar: CookieJar,
            mapper: DotScreenEventMapper,
            errorDelegate: ScribeErrorDelegate
        ): DotEventScribe = DaggerDotComponent.factory().create(cookiesJar, mapper, errorDelegate).eventScribe

        /**
         * GetFirebaseEvent gets the mapper and an AssureEventParamsCorrectness. EventsSender gets
         * a GetBundle and a FirebaseAnalyticsWrapper over FirebaseAnalytics.getInstance(context),
         * the process's shared instance.
         */
        @Provides
        fun provideFirebaseEventScribe(
            @ApplicationContext context: Context,
            mapper: FirebaseAnalyticsEventMapper
        ): FirebaseAnalyticsEventScribe = FirebaseAnalyticsEventScribeImpl(
            GetFirebaseEvent(mapper, AssureEventParamsCorrectness()),
            EventsSender(FirebaseAnalyticsWrapper(FirebaseAnalytics.getInstance(context)), GetBundle())
        )
    }
}
