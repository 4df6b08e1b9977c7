/*
 * Keeps one binders-mode record per email in Realm and lets callers observe it. Saving and
 * observing share the same email-equality query. A save is handed back as a RealmDatabaseAction
 * for the caller to run, not executed here.
 */
package pl.wp.data.listing_rules.local

import io.realm.Realm
import io.realm.kotlin.where
import pl.wp.data.base.realm.RealmDatabaseAction
import pl.wp.data.base.realm.access.RealmOperations

internal class BindersModeLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : BindersModeLocalRepository {

    private val emailColumn = BindersModeLocalDto::email.name

    override fun observeBindersMode(
        email: String,
    ) = realmOperations.observe {
        buildEmailQuery(email, realm = this)
    }

    override fun saveBindersModeAction(
        bindersMode: BindersModeLocalDto,
    ) = RealmDatabaseAction {
        it.replaceBindersMode(bindersMode)
    }

    // Drops whatever is stored for the same email before inserting the new entry.
    private fun Realm.replaceBindersMode(
        bindersModeLocalDto: BindersModeLocalDto,
    ) {
        buildEmailQuery(bindersModeLocalDto.email, realm = this)
            .findAll()
            .deleteAllFromRealm()

        // Inserting only after the delete leaves exactly this record matching the email query.
        insert(bindersModeLocalDto)
    }

    private fun buildEmailQuery(
        email: String,
        realm: Realm,
    ) = realm.where<BindersModeLocalDto>()
        .equalTo(emailColumn, email)
}
