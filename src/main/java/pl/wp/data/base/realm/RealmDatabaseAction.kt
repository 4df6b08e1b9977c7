/*
 * DatabaseAction that runs against a Realm; as a fun interface it accepts lambdas.
 */
package pl.wp.data.base.realm

import io.realm.Realm

import pl.wp.data.base.utils.DatabaseAction

internal fun interface RealmDatabaseAction : DatabaseAction {
	fun executeInRealm(realm: Realm)
}
