/*
 * Backs the binder settings screen with a Mavericks view model. It loads listing settings on the
 * io dispatcher when created. Toggling a binder or changing the mode only edits `settings` in
 * memory. `updateListing` writes the current settings through `SetListingSettings`, and
 * `listingUpdate` stops a second write while one is running or has succeeded. `clearAction` resets
 * `listingUpdate` so another write can start.
 */
package pl.wp.pocztao2.ui.settings.binders

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.domain.feature.settings.binders.GetListingSettings
import pl.wp.domain.feature.settings.binders.SetListingSettings
import pl.wp.pocztao2.ui.settings.binders.BindersState.Action
import pl.wp.pocztao2.ui.settings.binders.BindersState.Settings
import pl.wp.pocztao2.ui.settings.binders.mapper.ListingSettingsEntityToStateMapper
import pl.wp.pocztao2.ui.settings.binders.mapper.ListingSettingsStateToEntityMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class BindersViewModel @AssistedInject constructor(
    @Assisted state: BindersState,
    private val setListingSettings: SetListingSettings,
    private val getListingSettings: GetListingSettings,
    private val entityToStateMapper: ListingSettingsEntityToStateMapper,
    private val stateToEntityMapper: ListingSettingsStateToEntityMapper,
    private val dispatchers: CoroutineDispatchers,
) : MavericksViewModel<BindersState>(state) {

    init {
        // The load starts at construction, so `settings` passes through Loading before any edit
        // can apply.
        getCurrentListingSettings()
    }

    fun toggleBinder(classicBinderState: Settings.ClassicBinderState) {
        withSettings { currentSettings ->
            setState { withToggledBinder(this, currentSettings, classicBinderState) }
        }
    }

    fun closeListing() {
        // The modifier runs at each step of the save. The action stays None while Loading and
        // becomes CloseAction on Success or Fail, so the close happens even when the write fails.
        updateListing { state, async ->
            state.copy(
                action = when (async) {
                    is Loading -> Action.None
                    else -> Action.CloseAction
                }
            )
        }
    }

    fun updateBinderMode(mode: Settings.Mode) {
        withSettings { currentSettings ->
            var updatedBinders = currentSettings.classicBinders
            // Example: switching from a non-classic mode to CLASSIC with every binder disabled
            // enables PROMOTIONS and SOCIAL.
            if (shouldApplyDefaultBinders(mode, currentSettings)) {
                updatedBinders = applyDefaultBinders(updatedBinders)
            }
            setState {
                copy(
                    settings = Success(
                        currentSettings.copy(mode = mode, classicBinders = updatedBinders)
                    )
                )
            }
        }
    }

    private fun getCurrentListingSettings() {
        suspend {
            val currentSettings = getListingSettings.loadSettings()
            entityToStateMapper.map(currentSettings)
        }.reportOnError(this).execute(dispatchers.io) { async ->
            copy(settings = async)
        }
    }

    // True when switching to classic mode from another mode while no classic binder is enabled
    private fun shouldApplyDefaultBinders(mode: Settings.Mode, settings: BindersState.Settings) =
        mode == Settings.Mode.CLASSIC &&
            settings.mode != Settings.Mode.CLASSIC &&
            settings.classicBinders.none { it.enabled }

    private fun applyDefaultBinders(list: List<Settings.ClassicBinderState>): List<Settings.ClassicBinderState> {
        val defaultBinders = getDefaultBinderIds()
        // Every binder's `enabled` is overwritten, so only ids in the default list end up enabled.
        return list.map { settings ->
            settings.copy(enabled = defaultBinders.any { binderId -> binderId == settings.id })
        }
    }

    private fun getDefaultBinderIds(): List<Settings.ClassicBinderId> {
        return listOf(Settings.ClassicBinderId.PROMOTIONS, Settings.ClassicBinderId.SOCIAL)
    }

    fun clearAction() {
        setState {
            // Setting `listingUpdate` back to Uninitialized reopens the guard in `updateListing`.
            copy(action = Action.None, listingUpdate = Uninitialized)
        }
    }

    /**
     * Saves with the default modifier, which leaves `action` unchanged.
     */
    fun clearModification() = updateListing()

    /**
     * Once `settings` is Uninitialized, `withSettings` finds no value and `toggleBinder` and
     * `updateBinderMode` do nothing.
     */
    fun resetState() = setState { copy(settings = Uninitialized) }

    // Saves the current settings unless an update is already running or has finished
    private fun updateListing(modifyState: (BindersState, Async<Unit>) -> BindersState = { state, _ -> state }) {
        withState { state ->
            if (state.listingUpdate !is Loading && state.listingUpdate !is Success) {
                suspend {
                    // The settings come from the state captured when the save began, so edits made
                    // during the write are not included.
                    val settings = state.settings()
                    // With no settings the block still completes, so `listingUpdate` becomes
                    // Success without anything being written.
                    if (settings != null) {
                        setListingSettings.updateSettings(stateToEntityMapper.map(settings))
                    }
                }.execute(dispatchers.io) { async ->
                    modifyState(copy(listingUpdate = async), async)
                }
            }
        }
    }

    private fun withToggledBinder(
        state: BindersState,
        currentSettings: BindersState.Settings,
        classicBinderState: BindersState.Settings.ClassicBinderState,
    ): BindersState = state.copy(
        settings = Success(
            currentSettings.copy(
                classicBinders = currentSettings.classicBinders.map { binder ->
                    if (binder.id == classicBinderState.id) {
                        // The new flag comes from the caller's copy, not the stored one. Passing
                        // enabled=true stores that binder as disabled.
                        classicBinderState.copy(enabled = !classicBinderState.enabled)
                    } else {
                        binder
                    }
                }
            )
        )
    )

    /**
     * Runs `action` only when `settings()` returns a value, so edits made while that value is
     * absent are dropped.
     */
    private fun withSettings(action: (Settings) -> Unit) = withState { state ->
        state.settings()?.let { settings ->
            action(settings)
        }
    }

    /**
     * Lets Hilt build the view model with the initial state passed in at runtime.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<BindersViewModel, BindersState> {
        override fun create(initialState: BindersState): BindersViewModel
    }

    /**
     * The companion serves as the Mavericks factory and hands creation to Hilt through `Factory`.
     */
    companion object : MavericksViewModelFactory<BindersViewModel, BindersState> by
        HiltMavericksViewModelFactory<BindersViewModel, BindersState>(BindersViewModel::class.java)
}
