/*
 * Opens the default Realm after making sure the one-time configuration has run, so
 * getDefaultInstance has a default configuration to use.
 */
package pl.wp.data.base.realm

import io.realm.Realm

import javax.inject.Inject

internal class RealmInstanceCreator @Inject constructor(
	private val oneTimeInitializer: DatabaseOneTimeInitializer
) {

	fun createRealm(): Realm {
		oneTimeInitializer.initialize()

		return Realm.getDefaultInstance()
	}
}
