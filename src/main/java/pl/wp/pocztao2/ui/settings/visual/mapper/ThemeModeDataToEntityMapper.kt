/*
 * Turns the settings screen's theme choice into the domain ThemeMode, mapping each constant to the
 * one with the same name.
 */
package pl.wp.pocztao2.ui.settings.visual.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ThemeMode
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState.ThemeModeData

class ThemeModeDataToEntityMapper : BaseMapper<ThemeModeData, ThemeMode>() {
    override fun map(data: ThemeModeData): ThemeMode =
        when (data) {
            ThemeModeData.LIGHT -> ThemeMode.LIGHT
            ThemeModeData.DARK -> ThemeMode.DARK
            ThemeModeData.AUTO -> ThemeMode.AUTO
        }
}
