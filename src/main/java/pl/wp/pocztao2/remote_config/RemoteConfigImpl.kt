/*
 * Hands refreshing to the Config and both feature lookups to the FeatureFactory, with no logic of
 * its own.
 */
package pl.wp.pocztao2.remote_config

import io.reactivex.Single
import kotlin.reflect.KClass
import pl.wp.pocztao2.remote_config.base.Config
import pl.wp.pocztao2.remote_config.base.Feature
import pl.wp.pocztao2.remote_config.features.FeatureFactory

class RemoteConfigImpl(private val featureFactory: FeatureFactory, private val config: Config) : RemoteConfig {
    override suspend fun fetchAndActivate() = config.fetchAndActivate()
    override fun <T : Feature> getFeature(clazz: KClass<T>): T = featureFactory.getFeature(clazz)
    /**
     * An unsupported class fails when this method is called, not later through the returned
     * Single.
     */
    override fun getFeatureSingle(clazz: KClass<*>): Single<*> = featureFactory.getFeatureSingle(clazz)
}
