/*
 * Persists one consent string in shared preferences, wrapped together with the clock time it was
 * last set, so timestamp can report when it was stored.
 */
package pl.wp.pocztao2.data.gdpr

import android.content.SharedPreferences
import javax.inject.Provider
import pl.wp.data.base.cache.Store
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.data.store.ExpirableStore.ExpirableData
import pl.wp.pocztao2.data.store.SharedPreferencesStore
import pl.wp.pocztao2.utils.json.JsonConverter

class GdprConsentsStore(
    private val clock: Clock,
    preferencesProvider: Provider<SharedPreferences>,
    jsonConverter: JsonConverter<ExpirableData<String>>
) : Store<String?> {
    /**
     * Lazy, so the preferences provider is not asked for until the store is first read or written.
     */
    val preferencesStore: SharedPreferencesStore<ExpirableData<String>> by lazy {
        SharedPreferencesStore<ExpirableData<String>>(preferencesProvider, "GdprConsentsStoreKey", jsonConverter)
    }
    /**
     * Null when nothing is stored.
     */
    val timestamp: Long?
        get() = preferencesStore.get()?.timestamp

    override fun get(): String? = preferencesStore.get()?.data

    /**
     * Every set, including one with null data, records the current clock time; clear removes both
     * the value and its timestamp.
     */
    override fun set(data: String?) {
        preferencesStore.set(ExpirableData(clock.currentTimeMillis(), data))
    }

    override fun clear() {
        preferencesStore.clear()
    }
}
