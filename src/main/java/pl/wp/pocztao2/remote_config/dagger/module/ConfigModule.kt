/*
 * A Dagger module that supplies the FirebaseRemoteConfig instance and exposes FirebaseConfig as
 * the app's Config implementation.
 */
package pl.wp.pocztao2.remote_config.dagger.module

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.config.FirebaseConfig

@Module
class ConfigModule {

    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        // getInstance returns the default Firebase app's singleton, so every injection receives
        // the same instance.
        return FirebaseRemoteConfig.getInstance()
    }

    @Provides
    @JvmName("provideConfig")
    internal fun provideConfig(impl: FirebaseConfig): Config {
        // Consumers can depend on Config while Dagger supplies FirebaseConfig behind it.
        return impl
    }

}
