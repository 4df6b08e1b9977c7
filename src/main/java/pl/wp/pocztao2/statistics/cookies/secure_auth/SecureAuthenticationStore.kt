package pl.wp.pocztao2.statistics.cookies.secure_auth

import android.content.SharedPreferences
import javax.inject.Provider
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.data.store.ExpirableStore.ExpirableData
import pl.wp.pocztao2.data.store.SharedPreferencesStore
import pl.wp.pocztao2.utils.json.JsonConverter

/**
 * When the secure authentication last succeeded, kept in the given preferences; the session
 * clears it at logout.
 */
class SecureAuthenticationStore(
    private val clock: Clock,
    preferencesProvider: Provider<SharedPreferences>,
    jsonConverter: JsonConverter<ExpirableData<String>>
) {

    private val preferencesStore = SharedPreferencesStore<ExpirableData<String>>(
        preferencesProvider,
        "SecureAuthenticationStoreKey",
        jsonConverter
    )

    /**
     * The time of the last write in epoch milliseconds, or null when nothing is stored.
     */
    val timestamp: Long?
        get() = preferencesStore.get()?.timestamp

    fun get(): String? = preferencesStore.get()?.data

    fun set(data: String?) {
        preferencesStore.set(ExpirableData(clock.currentTimeMillis(), data))
    }

    fun clear() {
        preferencesStore.clear()
    }
}
