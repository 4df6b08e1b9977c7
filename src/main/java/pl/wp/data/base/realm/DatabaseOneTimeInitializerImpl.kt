/*
 * Applies the Realm configuration only once per process, using double-checked locking on a static
 * volatile flag.
 */
package pl.wp.data.base.realm

import javax.inject.Inject

internal class DatabaseOneTimeInitializerImpl @Inject constructor(
	private val configurator: RealmConfigurator
	) : DatabaseOneTimeInitializer {

	override fun initialize() {
		if (!initialized) {
			initializeOnce()
		}
	}

	private fun initializeOnce() {
		synchronized(DatabaseOneTimeInitializerImpl::class.java) {
			// The flag is checked again under the lock, so a thread that was waiting does not
			// configure a second time.
			if (!initialized) {
				configurator.applyConfiguration()
				initialized = true
			}
		}
	}

	private companion object {
		@Volatile
		var initialized = false
	}
}
