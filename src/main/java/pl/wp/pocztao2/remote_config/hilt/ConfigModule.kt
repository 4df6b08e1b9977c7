package pl.wp.pocztao2.remote_config.hilt

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

abstract class ConfigModule {

    companion object {
        /**
         * Each call returns the default-app singleton, and nothing is cached here.
         */
        fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }

}
