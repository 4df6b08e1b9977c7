/*
 * Loads debug settings from the string store and caches them in the holder's fetcher.
 */
package debug

import app.bidrequest.StoreHolder
import app.debug.DebugSettings

internal class GetSavedDebugSettings(
    private val repository: StoreHolder
) {

    fun loadSettings(): DebugSettings {
        // Settings are cached only once all four values have been stored
        repository.fetcher ?: run {
            val isWebViewDebugEnabled =
                repository.store.getString("isWebViewDebugEnabled")?.toBoolean()
            val isKaflogEnabled = repository.store.getString("isKaflogEnabled")?.toBoolean()
            val isRekstagingEnabled = repository.store.getString("isRekstagingEnabled")?.toBoolean()
            val isNoGamEnabled = repository.store.getString("isNoGAMEnabled")?.toBoolean()
            if (isWebViewDebugEnabled != null && isKaflogEnabled != null && isRekstagingEnabled != null && isNoGamEnabled != null) {
                repository.fetcher = DebugSettings(
                    isWebViewDebugEnabled,
                    isKaflogEnabled,
                    isRekstagingEnabled,
                    isNoGamEnabled
                )
            }
        }
        // Falls back to DebugSettings.EMPTY, for example when three keys are stored but
        // isNoGAMEnabled is absent.
        return repository.fetcher ?: DebugSettings.EMPTY
    }
}
