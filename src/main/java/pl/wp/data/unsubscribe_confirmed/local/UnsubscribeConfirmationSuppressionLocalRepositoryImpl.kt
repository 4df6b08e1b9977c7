/*
 * Persists the suppression time as one long in the global Preferences DataStore, under a fixed
 * key.
 */
package pl.wp.data.unsubscribe_confirmed.local

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.wp.data.base.data_store.ProvideGlobalDataStore

class UnsubscribeConfirmationSuppressionLocalRepositoryImpl(
    private val provideDataStore: ProvideGlobalDataStore,
) : UnsubscribeConfirmationSuppressionLocalRepository {
    /**
     * Renaming this key would orphan times already saved under the old name.
     */
    private val timestampKey = longPreferencesKey("unsubscribeConfirmationSuppressedTimestamp")

    override suspend fun setSuppressionTime(value: Long) {
        provideDataStore.getDataStore().edit {
            it[timestampKey] = value
        }
    }

    /**
     * first() takes one snapshot instead of observing changes; an absent key yields null.
     */
    override suspend fun getSuppressionTime(): Long? = provideDataStore.getDataStore().data
        .map { it[timestampKey] }
        .first()
}
