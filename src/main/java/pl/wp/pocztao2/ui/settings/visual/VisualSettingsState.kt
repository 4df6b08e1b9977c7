package pl.wp.pocztao2.ui.settings.visual

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

/**
 * The theme mode the user chose, as observed from the settings.
 */
data class VisualSettingsState(
    val themeMode: Async<ThemeModeData> = Uninitialized,
) : MavericksState {

    /**
     * A theme card's id is its mode's ordinal.
     */
    enum class ThemeModeData {
        LIGHT,
        DARK,
        AUTO;

        companion object {
            fun fromOrdinal(ordinal: Int): ThemeModeData = entries[ordinal]
        }
    }
}
