/*
 * Keeps one Long timestamp in the global DataStore under a key name given at construction.
 */
package pl.wp.data.base.data_store

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TimestampLocalRepositoryImpl(
    key: String,
    private val provideGlobalDataStore: ProvideGlobalDataStore
) : TimestampLocalRepository {

    private val timestampKey = longPreferencesKey(name = key)

    /**
     * Takes only the first emission of the preferences flow, reading the current snapshot once; it
     * yields null if the key is absent.
     */
    override suspend fun getTimestamp(): Long? {
        return provideGlobalDataStore.getDataStore().data.map { preferences ->
            preferences[timestampKey]
        }.first()
    }

    override suspend fun setTimestamp(value: Long) {
        // edit applies the change as one transaction, replacing any earlier value.
        provideGlobalDataStore.getDataStore().edit { settings ->
            settings[timestampKey] = value
        }
    }
}
