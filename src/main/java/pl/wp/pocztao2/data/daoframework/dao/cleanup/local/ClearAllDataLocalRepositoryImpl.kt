/*
 * Deletes every stored record that belongs to a given user. It opens a Realm instance, runs one
 * transaction, and removes the matching rows of each listed model type where the userId field
 * equals the given email.
 */
package pl.wp.pocztao2.data.daoframework.dao.cleanup.local

import io.realm.Realm
import io.realm.RealmModel
import kotlin.reflect.KClass
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmInstance
import pl.wp.pocztao2.data.model.realm.ETagRealm
import pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm

internal class ClearAllDataLocalRepositoryImpl(
    private val getRealmInstance: GetRealmInstance,
) : ClearAllDataLocalRepository {

    override fun clearUserData(userEmail: String) {
        // use closes the Realm instance even if the transaction throws.
        getRealmInstance.get().use {
            // All types are deleted inside a single transaction, so a failure part way through
            // commits none of the deletions.
            it.executeTransaction { realm ->
                realm.deleteWhereFieldEquals(
                    value = userEmail,
                    field = userIdFieldName,
                    types = userRealmTypes,
                )
            }
        }
    }

    private val userIdFieldName = "userId"

    /**
     * The getter builds a new list on every access. Each listed model must have a string field
     * named by userIdFieldName, or the query fails.
     */
    private val userRealmTypes: List<KClass<out RealmModel>>
        get() = listOf(
            ETagRealm::class,
            AutoResponderRealm::class,
        )

    private fun Realm.deleteWhereFieldEquals(
        value: String,
        field: String,
        types: List<KClass<out RealmModel>>,
    ) {
        // Every type is queried independently. Types with no matching rows simply delete nothing.
        types.forEach {
            where(it.java)
                .equalTo(field, value)
                .findAll()
                .deleteAllFromRealm()
        }
    }
}
