/*
 * Persists two promo values in a shared Preferences DataStore: a Long appearance time and a
 * Boolean rejected flag, each under its own key. Each observe method maps the store's data flow to
 * one key and emits null while that key is unset. Each setter writes through a DataStore edit,
 * after which the observers emit the new value.
 */
package pl.wp.data.promo.unsubscriber.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.base.data_store.ProvideGlobalDataStore

public class UnsubscriberPromoLocalRepositoryImpl(
    private val dataStore: ProvideGlobalDataStore,
) : UnsubscriberPromoLocalRepository {
    private val appearanceTimeKey = longPreferencesKey("unsubscriberPromoAppearance")
    private val promoRejectedKey = booleanPreferencesKey("unsubscriberPromoReject")
    override fun observeAppearanceTime(): Flow<Long?> = dataStore.getDataStore().data.map { it[appearanceTimeKey] }

    override fun observePromoRejected(): Flow<Boolean?> = dataStore.getDataStore().data.map { it[promoRejectedKey] }

    override suspend fun setPromoRejected() {
        // Only true is ever written here and nothing here removes the key, so the flag reads null
        // until the promo is rejected.
        dataStore.getDataStore().edit { it[promoRejectedKey] = true }
    }

    override suspend fun setAppearanceTime(timestampMillis: Long) {
        dataStore.getDataStore().edit { it[appearanceTimeKey] = timestampMillis }
    }
}
