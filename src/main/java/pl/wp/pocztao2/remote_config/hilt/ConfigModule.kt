/*
 * Hilt module in the singleton component that hands out the FirebaseRemoteConfig instance. The
 * JvmName annotation sets the JVM name of the internal provider method explicitly, in the suffixed
 * form Kotlin uses for internal members.
 */
package pl.wp.pocztao2.remote_config.hilt

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ConfigModule {

    companion object {
        @Provides
        @JvmName("provideFirebaseRemoteConfig\$remote_config_release")
        internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }

}
