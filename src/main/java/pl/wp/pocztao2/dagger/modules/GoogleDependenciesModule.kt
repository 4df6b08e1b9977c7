/*
 * Dagger module that supplies Firebase analytics, tied to the given Context, and the crashlytics
 * and instance-id objects from their static getters. It also binds the GetDeviceType interface to
 * GetGoogleDeviceType. None of the providers is scoped, so Dagger calls them on every injection.
 */
package pl.wp.pocztao2.dagger.modules

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import dagger.Module
import dagger.Provides
import pl.wp.pocztao2.push.registration.GetDeviceType
import pl.wp.pocztao2.services.google.push.GetGoogleDeviceType

@Module
class GoogleDependenciesModule {

    @Provides
    fun provideFirebaseAnalytics(
        context: Context
    ) : FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideFirebaseCrashlytics() : FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @Provides
    fun provideFirebaseInstanceId() : FirebaseInstanceId = FirebaseInstanceId.getInstance()

    /**
     * Consumers inject GetDeviceType, so this binding alone decides which implementation they get.
     */
    @Provides
    fun provideDeviceType(deviceType: GetGoogleDeviceType) : GetDeviceType = deviceType

}
