/*
 * Backs Config with Firebase Remote Config. Defaults are registered at construction,
 * fetchAndActivate downloads and applies new values, and the getters read whatever values are
 * active.
 */
package pl.wp.pocztao2.remote_config.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import pl.wp.pocztao2.remote_config.R
import pl.wp.pocztao2.remote_config.base.BuildConfigWrapper
import pl.wp.pocztao2.remote_config.base.Config

internal class FirebaseConfig(
        private val buildConfigWrapper: BuildConfigWrapper,
        private val firebaseRemoteConfig: FirebaseRemoteConfig) : Config {

    init {
        // Registers the bundled in-app defaults once, when this object is created.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.defaultsXmlRes)
    }

    override suspend fun fetchAndActivate() {
        // Firebase reuses cached values instead of going to the network when the last fetch is
        // younger than this interval.
        firebaseRemoteConfig.fetch(buildConfigWrapper.refreshIntervalSeconds).await()
        // Fetched values stay hidden from the getters until activated. Because of await, a failed
        // fetch throws before activation is reached.
        firebaseRemoteConfig.activate().await()
    }

    override fun getBoolean(name: String) = firebaseRemoteConfig.getBoolean(name)

    override fun getString(name: String): String = firebaseRemoteConfig.getString(name)

    override fun getLong(name: String): Long = firebaseRemoteConfig.getLong(name)
}
