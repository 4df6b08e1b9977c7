/*
 * Builds one feature via get(); the Single form defers that call until subscription.
 */
package pl.wp.pocztao2.remote_config.base

import io.reactivex.Single

interface FeatureProvider<FEATURE : Feature> {

    fun get(): FEATURE

    fun getFeatureSingle(): Single<*> {
        return Single.fromCallable { get() }
    }
}
