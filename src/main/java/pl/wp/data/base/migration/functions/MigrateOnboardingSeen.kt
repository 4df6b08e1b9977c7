/*
 * Removes the onboarding key for one account from its v2 shared preferences, and the flashcard
 * onboarding flag from the global DataStore.
 */
package pl.wp.data.base.migration.functions

import androidx.core.content.edit
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.migration.local.GetV2UserSharedPrefs

class MigrateOnboardingSeen(
    private val getV2UserSharedPrefs: GetV2UserSharedPrefs,
    private val provideGlobalDataStore: ProvideGlobalDataStore,
) {
    private val seenKey = "KEY_SEEN_ONBOARDING"
    private val seenPreferencesKey = booleanPreferencesKey("flashcardOnboardingSeen")

    suspend fun markSeen(email: String) {
        val sharedPref = getV2UserSharedPrefs(email)
        sharedPref?.edit {
            remove(seenKey)
        }

        // This runs even when the account has no v2 preferences, and DataStore edit suspends until
        // the change is written.
        provideGlobalDataStore.getDataStore().edit {
            it.remove(seenPreferencesKey)
        }
    }
}
