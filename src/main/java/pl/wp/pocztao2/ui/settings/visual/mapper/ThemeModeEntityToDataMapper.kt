/*
 * Turns a domain ThemeMode back into the settings screen's ThemeModeData, the reverse of
 * ThemeModeDataToEntityMapper.
 */
package pl.wp.pocztao2.ui.settings.visual.mapper

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ThemeMode
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState.ThemeModeData

class ThemeModeEntityToDataMapper : BaseMapper<ThemeMode, ThemeModeData>() {
    override fun map(data: ThemeMode): ThemeModeData =
        when (data) {
            ThemeMode.LIGHT -> ThemeModeData.LIGHT
            ThemeMode.DARK -> ThemeModeData.DARK
            ThemeMode.AUTO -> ThemeModeData.AUTO
        }
}
