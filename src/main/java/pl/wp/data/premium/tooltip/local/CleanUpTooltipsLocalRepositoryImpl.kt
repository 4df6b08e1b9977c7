/*
 * Clears stored premium tooltip state in two separate edits. The first edit removes the
 * acquisition reminder value from the given user's data store. The second removes three reject
 * flags from the global data store, which is not keyed by email, so it runs whatever email is
 * passed.
 */
package pl.wp.data.premium.tooltip.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit
import pl.wp.data.base.data_store.ProvideCurrentUserDataStore
import pl.wp.data.base.data_store.ProvideGlobalDataStore

internal class CleanUpTooltipsLocalRepositoryImpl(
    private val provideCurrentUserDataStore: ProvideCurrentUserDataStore,
    private val provideGlobalDataStore: ProvideGlobalDataStore,
) : CleanUpTooltipsLocalRepository {

    /**
     * Each suffix becomes a boolean key name, for example "COMMERCE" gives
     * PREMIUM_TOOLTIP_REJECT_KEY_COMMERCE.
     */
    private val rejectKeys = listOf("COMMERCE", "RECEIVED", "ON_DELETE")

    override suspend fun cleanUp(userEmail: String) {
        provideCurrentUserDataStore.getDataStore(userEmail).edit { preferences ->
            preferences.remove(longPreferencesKey("reminderPremiumAcquisitionTooltip"))
        }
        provideGlobalDataStore.getDataStore().edit { preferences ->
            rejectKeys.forEach { key -> preferences.remove(booleanPreferencesKey("PREMIUM_TOOLTIP_REJECT_KEY_$key")) }
        }
    }
}
