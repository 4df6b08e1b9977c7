/*
 * Initializes Realm and sets the injected configuration as the default that getDefaultInstance
 * uses.
 */
package pl.wp.data.base.realm

import android.content.Context

import io.realm.Realm
import io.realm.RealmConfiguration

import javax.inject.Inject
import javax.inject.Provider

internal class RealmConfigurator @Inject constructor(
	private val context: Context,
	private val configurationProvider: Provider<RealmConfiguration>
) {

	fun applyConfiguration() {
		// This must run before the default configuration is set.
		Realm.init(context)
		Realm.setDefaultConfiguration(configurationProvider.get())
	}
}
