/*
 * Builds the Realm configuration for a fixed file name at schema version 5 with the given module,
 * compacting on launch and allowing writes on the UI thread.
 */
package pl.wp.pocztao2.data

import io.realm.RealmConfiguration

import pl.wp.data.base.realm.CreateRealmConfiguration

class CreateRealmConfigurationImpl : CreateRealmConfiguration {

    private val realmFileName = "poczta.realm"

    private val schemaVersion = 5L

    override fun buildConfiguration(module: Any): RealmConfiguration =
        RealmConfiguration.Builder()
            .name(realmFileName)
            .schemaVersion(schemaVersion)
            .modules(module)
            .deleteRealmIfMigrationNeeded()
            .compactOnLaunch()
            .allowWritesOnUiThread(true)
            .build()
}
