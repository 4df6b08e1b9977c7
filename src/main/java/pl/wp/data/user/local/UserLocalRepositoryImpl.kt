/*
 * Keeps the logged-in email under one string key in the preferences DataStore from the provider.
 * Writes and removal run as DataStore edits, and observation maps each preferences snapshot to
 * that key's value.
 */
package pl.wp.data.user.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.base.data_store.ProvideUserDataStore

class UserLocalRepositoryImpl(
    private val provideUserDataStore: ProvideUserDataStore
) : UserLocalRepository {
    /**
     * All three methods share this key, so changing its name would hide emails already stored
     * under the old one.
     */
    private val emailKey = stringPreferencesKey("email")

    override suspend fun setLoggedUserEmail(value: String) {
        provideUserDataStore.getDataStore().edit { preferences ->
            preferences[emailKey] = value
        }
    }

    override fun observeLoggedUserEmail(): Flow<String?> {
        // Yields null while the key is absent, for example after clearLoggedUserEmail.
        return provideUserDataStore.getDataStore().data
            .map { preferences ->
                preferences[emailKey]
            }
    }

    override suspend fun clearLoggedUserEmail() {
        provideUserDataStore.getDataStore().edit { preferences ->
            preferences.remove(emailKey)
        }
    }
}
