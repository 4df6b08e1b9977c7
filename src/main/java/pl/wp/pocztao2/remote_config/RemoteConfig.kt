/*
 * Entry point for refreshing remote values and reading typed feature objects, directly or as a
 * Single.
 */
package pl.wp.pocztao2.remote_config

import io.reactivex.Single
import kotlin.reflect.KClass
import pl.wp.pocztao2.remote_config.base.Feature

interface RemoteConfig {
    suspend fun fetchAndActivate()
    fun <T : Feature> getFeature(clazz: KClass<T>): T
    fun getFeatureSingle(clazz: KClass<*>): Single<*>
}
