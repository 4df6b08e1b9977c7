/*
 * Keeps the visual settings theme mode in Mavericks state in sync with the domain layer. On
 * construction it subscribes to the domain theme-mode flow and maps each entity to UI data before
 * storing it. A user choice goes the other way: it is mapped to an entity and passed to
 * SetThemeMode on the IO dispatcher.
 */
package pl.wp.pocztao2.ui.settings.visual

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pl.wp.domain.feature.settings.ObserveThemeMode
import pl.wp.domain.feature.settings.SetThemeMode
import pl.wp.pocztao2.ui.settings.visual.mapper.ThemeModeDataToEntityMapper
import pl.wp.pocztao2.ui.settings.visual.mapper.ThemeModeEntityToDataMapper
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.reportOnError

class VisualSettingsViewModel @AssistedInject constructor(
    @Assisted private val state: VisualSettingsState,
    private val observeThemeMode: ObserveThemeMode,
    private val setThemeMode: SetThemeMode,
    private val themeModeDataToEntityMapper: ThemeModeDataToEntityMapper,
    private val themeModeEntityToDataMapper: ThemeModeEntityToDataMapper,
    private val dispatchers: CoroutineDispatchers,
) : MavericksViewModel<VisualSettingsState>(state) {
    init {
        // Starting here means the screen makes no extra call before the state follows the stored
        // mode.
        observeThemeModeChanges()
    }

    private fun observeThemeModeChanges() {
        observeThemeMode()
            .map { themeModeEntityToDataMapper.map(it) }
            .reportOnError(this)
            .execute(dispatchers.io) {
                // The reducer gets the Async wrapper of the mapped value, so loading and failure
                // are stored as well as success.
                copy(themeMode = it)
            }
    }

    fun onThemeModeSelected(themeMode: VisualSettingsState.ThemeModeData) {
        // Wrapping one mapped value in a flow lets the write share the observation's error
        // reporting and execute path.
        flowOf(themeModeDataToEntityMapper.map(themeMode))
            .map { setThemeMode.apply(it) }
            .reportOnError(this)
            .execute(dispatchers.io) {
                // Returning this leaves state unchanged; this call writes nothing into state.
                this
            }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<VisualSettingsViewModel, VisualSettingsState>

    companion object :
        MavericksViewModelFactory<VisualSettingsViewModel, VisualSettingsState>
        by HiltMavericksViewModelFactory<VisualSettingsViewModel, VisualSettingsState>(VisualSettingsViewModel::class.java)
}
