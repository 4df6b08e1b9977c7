/*
 * Keeps the prefetch-done flag as a boolean in the user's SharedPreferences, which it asks the
 * provider for on each call.
 */
package pl.wp.pocztao2.data.daoframework.dao.prefetch

import android.content.SharedPreferences

import javax.inject.Provider

internal class PrefetchDaoImpl(
    private val userSharedPrefsProvider: Provider<SharedPreferences?>
) : PrefetchDao {

	private val prefetchDoneTag = "PREFETCH_DONE_TAG@DataPrefetchManager"

	override fun setPrefetchDone(prefetchDone: Boolean) {
		withSharedPrefsEditor { putBoolean(prefetchDoneTag, prefetchDone) }
	}

	/**
	 * When the provider yields null, writes are dropped silently and reads return fallbackValue.
	 */
	override fun isPrefetchDone(fallbackValue: Boolean): Boolean =
		userSharedPrefsProvider.get()?.getBoolean(prefetchDoneTag, fallbackValue) ?: fallbackValue

	private fun withSharedPrefsEditor(action: SharedPreferences.Editor.() -> Unit) {
		userSharedPrefsProvider.get()?.let { preferences ->
			preferences.edit().apply {
				action()
				// apply() saves the edit without blocking on the disk write.
				apply()
			}
		}
	}
}
