/*
 * Persists one value of type T as a JSON string under a single key in SharedPreferences, fetched
 * from the provider on every call. set serializes and writes, clear writes null, and get reads and
 * deserializes. When the provider yields null, a logged exception is reported and the call does
 * nothing or returns null.
 */
package pl.wp.pocztao2.data.store

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Provider
import pl.wp.data.base.cache.Store
import pl.wp.pocztao2.utils.json.JsonConverter
import pl.wp.scriptorium.logThrowableWithTag

open class SharedPreferencesStore<T>(
    private val preferencesProvider: Provider<*>,
    private val key: String,
    private val jsonConverter: JsonConverter<T>
) : Store<T> {

    override fun set(data: T) {
        val preferences = preferencesProvider.get() as SharedPreferences? ?: return reportMissingPreferences()

        // A value that fails to serialize leaves the stored entry unchanged.
        val json = jsonConverter.serialize(data) ?: return
        preferences.apply {
            edit { putString(key, json) }
        }
    }

    override fun clear() {
        val preferences = preferencesProvider.get() as SharedPreferences? ?: return reportMissingPreferences()

        preferences.apply {
            // A null string removes the key, so a later get returns null.
            edit { putString(key, null) }
        }
    }

    override fun get(): T? {
        val preferences = preferencesProvider.get() as SharedPreferences? ?: return null.also {
            reportMissingPreferences()
        }

        // Missing or blank text yields null without calling the converter.
        val json: String = preferences.getString(key, null).let {
            if (it.isNullOrBlank())
                null
            else it
        } ?: return null

        return jsonConverter.deserialize(json)
    }

    private fun reportMissingPreferences() {
        IllegalStateException("Preferences are null").logThrowableWithTag(this)
    }
}
