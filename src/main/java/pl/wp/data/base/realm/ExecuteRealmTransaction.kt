/*
 * Hands all given actions, in argument order, to one RealmOperations.execute call, which supplies
 * the Realm they run against.
 */
package pl.wp.data.base.realm

import io.realm.Realm

import javax.inject.Inject

import pl.wp.data.base.realm.access.RealmOperations
import pl.wp.data.base.utils.DatabaseAction
import pl.wp.data.base.utils.ExecuteTransaction

internal class ExecuteRealmTransaction @Inject constructor(
	private val realmOperations: RealmOperations
) : ExecuteTransaction {

	override suspend fun execute(vararg actions: DatabaseAction) {
		realmOperations.execute {
			actions.executeActions(this)
		}
	}

	private fun Array<out DatabaseAction>.executeActions(realm: Realm) {
		// The cast throws ClassCastException for any DatabaseAction that is not a
		// RealmDatabaseAction.
		forEach { (it as RealmDatabaseAction).executeInRealm(realm = realm) }
	}
}
