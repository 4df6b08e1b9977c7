/*
 * Each provider hands back a library entry point or binds GetDeviceType to its Google
 * implementation. None is scoped, so Dagger calls them per injection, and any sharing comes from
 * the libraries' own getInstance singletons.
 */
package pl.wp.pocztao2.hilt.modules

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pl.wp.pocztao2.push.registration.GetDeviceType
import pl.wp.pocztao2.services.google.push.GetGoogleDeviceType

/**
 * The Google and Firebase libraries' entry points, and the Google implementations of the app's
 * services.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class GoogleDependenciesModule {

    companion object {
        /**
         * A new builder for each client, since a builder builds one client.
         */
        @Provides
        fun provideBillingClientBuilder(@ApplicationContext context: Context): BillingClient.Builder =
            BillingClient.newBuilder(context)

        /**
         * getInstance returns one FirebaseAnalytics for the process, the same instance
         * ScribesModule fetches for its scribe.
         */
        @Provides
        fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
            FirebaseAnalytics.getInstance(context)

        /**
         * This and FirebaseMessaging both use the default FirebaseApp, so it must be initialised
         * before either is injected.
         */
        @Provides
        fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        @Provides
        fun provideFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()

        /**
         * Built on the application context, so the client holds no activity.
         */
        @Provides
        fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(context)

        /**
         * Binds the interface by returning the injected implementation, so Dagger must be able to
         * build GetGoogleDeviceType itself.
         */
        @Provides
        fun provideGoogleDeviceType(type: GetGoogleDeviceType): GetDeviceType = type
    }
}
