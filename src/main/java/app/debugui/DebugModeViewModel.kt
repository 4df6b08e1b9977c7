/*
 * Keeps the debug screen state and saves setting changes. updateSettings loads the stored
 * DebugSettings, changes them, caches and persists them, applies them, and then changes the screen
 * state. The view model is its own coroutine scope on AdServiceImpl's default dispatcher.
 * Collectors read state through stateFlow, which skips repeats of an equal state.
 */
package app.debugui

import ad.dispatch.AdServiceImpl
import app.debug.DebugSettings
import debug.ApplyDebugSettings
import debug.GetDebugSettingsRepository
import debug.GetSavedDebugSettings
import debug.LocalIdsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DebugModeViewModel constructor(
    internal val getSavedDebugSettings: GetSavedDebugSettings,
    internal val saveDebugSettings: GetDebugSettingsRepository,
    internal val applyDebugSettings: ApplyDebugSettings,
    internal val localIds: LocalIdsProvider,
    coroutineDispatchers: AdServiceImpl,
) : CoroutineScope by CoroutineScope(coroutineDispatchers.default) {

    init {
        MutableSharedFlow<DebugModeScreenState>(replay = 1)
    }

    /**
     * Starts at all defaults; StateLoaderCoroutine later fills in ifa and statId.
     */
    internal val state = MutableStateFlow(DebugModeScreenState())

    internal val stateFlow = state.asSharedFlow().distinctUntilChanged()

    fun updateSettings(
        updateCache: (DebugSettings) -> DebugSettings,
        updateState: (DebugModeScreenState) -> DebugModeScreenState
    ) {
        val settings = getSavedDebugSettings.loadSettings().let(updateCache)
        // Cache the settings and persist each flag as a string
        val repository = saveDebugSettings.repository
        repository.fetcher = settings
        // Each flag is stored as "true" or "false" under a key named after the matching
        // screen-state field.
        repository.store.putString("isWebViewDebugEnabled", settings.webViewDebugEnabled.toString())
        repository.store.putString("isKaflogEnabled", settings.kaflogEnabled.toString())
        repository.store.putString("isRekstagingEnabled", settings.rekstagingEnabled.toString())
        repository.store.putString("isNoGAMEnabled", settings.noGameEnabled.toString())
        applyDebugSettings.applySettings(settings)
        // Runs last, so the screen state changes only after the settings were stored and applied;
        // e.g. SetNoGameLambda(true) sets isNoGAMEnabled here.
        state.value = updateState(state.value)
    }
}
