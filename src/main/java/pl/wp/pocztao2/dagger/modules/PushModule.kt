/*
 * Dagger module that keeps one NotificationBuffer and one PushTokenManager per component. The
 * manager comes from its own getInstance call.
 */
package pl.wp.pocztao2.dagger.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pl.wp.pocztao2.push.notifications.NotificationBuffer
import pl.wp.pocztao2.push.registration.PushTokenManager

@Module
class PushModule {

    @Singleton
    @Provides
    fun provideNotificationBuffer() = NotificationBuffer()

    @Singleton
    @Provides
    fun providePushTokenManager(): PushTokenManager = PushTokenManager.getInstance()
}
