/*
 * Stores a flag in the global DataStore that records that consent cookies were refreshed, and
 * reads that flag back.
 */
package pl.wp.data.cookies.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.wp.data.base.data_store.ProvideGlobalDataStore

class ConsentsCookiesRefreshedLocalRepositoryImpl(
    private val dataStoreProvider: ProvideGlobalDataStore,
) : ConsentsCookiesRefreshedLocalRepository {
    private val refreshedConsentsKey = booleanPreferencesKey("refreshedConsents")

    override suspend fun setConsentsCookiesRefreshed() {
        dataStoreProvider.getDataStore().edit {
            it[refreshedConsentsKey] = true
        }
    }

    /**
     * Reads only the first emitted snapshot and returns null, not false, if the flag was never
     * written.
     */
    override suspend fun wasConsentsCookiesRefreshed(): Boolean? = dataStoreProvider.getDataStore().data
        .map { it[refreshedConsentsKey] }
        .first()
}
