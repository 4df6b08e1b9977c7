/*
 * Reads and replaces a user's stored aliases through Realm, selecting rows by their owner address.
 */
package pl.wp.data.aliases.local

import io.realm.kotlin.where
import pl.wp.data.base.realm.access.RealmOperations

class AliasesLocalRepositoryImpl(private val realmOperations: RealmOperations) : AliasesLocalRepository {

    private val userEmailField = "userEmail"

    override suspend fun queryAliases(email: String): List<AliasLocalDto> {
        return realmOperations.findAll {
            where<AliasLocalDto>()
                .equalTo(userEmailField, email)
        }
    }

    /**
     * Deleting the owner's old rows and inserting the new list in the same execute block means
     * aliases missing from the new list are dropped.
     */
    override suspend fun replaceAliases(email: String, aliases: List<AliasLocalDto>) {
        realmOperations.execute {
            where<AliasLocalDto>()
                .equalTo(userEmailField, email)
                .findAll()
                .deleteAllFromRealm()
            insert(aliases)
        }
    }
}
