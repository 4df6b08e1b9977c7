/*
 * Runs a block against a freshly opened Realm and returns the block's result, closing the Realm
 * afterwards even when the block throws.
 */
package pl.wp.data.base.realm.access

import io.realm.Realm

import javax.inject.Inject

import pl.wp.data.base.realm.RealmInstanceCreator

class RealmAccessor @Inject internal constructor(private val instanceCreator: RealmInstanceCreator) {

	fun <T> access(action: Realm.() -> T): T =
		instanceCreator.createRealm()
			.use { realm ->
				realm.action()
			}
}
