/*
 * Keeps each account's folder counters in Realm. Reads observe the rows with the account's email,
 * and writes swap that account's rows wholesale.
 */
package pl.wp.data.folder_counters.local

import io.realm.kotlin.where
import pl.wp.data.base.realm.access.RealmOperations

class FolderCountersLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : FolderCountersLocalRepository {

    private val emailField = FolderCounterLocalDto::email.name

    override fun observeCounters(email: String) = realmOperations.observeAll {
        where<FolderCounterLocalDto>().equalTo(emailField, email)
    }

    override suspend fun replaceCounters(email: String, counters: List<FolderCounterLocalDto>) {
        // Deleting before inserting drops the counters of folders missing from the new list, and
        // an empty list leaves the account with none.
        realmOperations.execute {
            where<FolderCounterLocalDto>().equalTo(emailField, email).findAll().deleteAllFromRealm()
            insert(counters)
        }
    }
}
