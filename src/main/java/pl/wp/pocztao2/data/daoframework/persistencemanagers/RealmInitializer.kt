/*
 * Prepares the database by first running the encrypted-Realm deletion check and only then the
 * one-time database initializer.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers

import pl.wp.data.base.realm.DatabaseOneTimeInitializer

class RealmInitializer(
    private val encryptedRealmDeleter: EncryptedRealmDeleter,
    private val databaseOneTimeInitializer: DatabaseOneTimeInitializer,
) {
    fun initialize() {
        encryptedRealmDeleter.deleteRealmIfNeeded()
        databaseOneTimeInitializer.initialize()
    }
}
