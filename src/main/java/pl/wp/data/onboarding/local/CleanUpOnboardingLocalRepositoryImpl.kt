/*
 * Clears a fixed set of boolean onboarding flags from the global DataStore. All the removals
 * happen in one edit call. Keys that are absent are skipped without error.
 */
package pl.wp.data.onboarding.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import pl.wp.data.base.data_store.ProvideGlobalDataStore

class CleanUpOnboardingLocalRepositoryImpl(
    private val provideGlobalDataStore: ProvideGlobalDataStore,
) : CleanUpOnboardingLocalRepository {

    private val onboardingKeys = arrayOf(
        "darkModeOnboarding",
        "simplifiedBindersOnboarding",
        "toolsOnboarding",
        "unsubscriberOnboarding",
    )

    override suspend fun cleanUp() {
        provideGlobalDataStore.getDataStore().edit { dataStore ->
            for (onboarding in onboardingKeys) {
                dataStore.remove(booleanPreferencesKey(onboarding))
            }
        }
    }
}
