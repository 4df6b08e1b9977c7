package pl.wp.data.base.realm

import io.realm.RealmConfiguration

/**
 * Builds the app's Realm configuration for the given Realm module.
 */
interface CreateRealmConfiguration {
	fun buildConfiguration(module: Any): RealmConfiguration
}
