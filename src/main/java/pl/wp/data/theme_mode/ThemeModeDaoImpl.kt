/*
 * Converts between the ThemeMode enum and the name string that the local repository stores, both
 * when observing the mode and when saving it.
 */
package pl.wp.data.theme_mode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.theme_mode.ThemeModeLocalRepository.ThemeModeDto
import pl.wp.domain.data.ThemeModeDao
import pl.wp.domain.data.model.ThemeMode

class ThemeModeDaoImpl(
    private val themeModeLocalRepository: ThemeModeLocalRepository,
) : ThemeModeDao {
    /**
     * An absent name maps to LIGHT, and valueOf needs the stored name to match a ThemeMode
     * constant exactly.
     */
    override fun observe(): Flow<ThemeMode> =
        themeModeLocalRepository
            .observeThemeMode()
            .map { themeModeDto ->
                themeModeDto.name?.let(ThemeMode::valueOf) ?: ThemeMode.LIGHT
            }

    override suspend fun setThemeMode(mode: ThemeMode) {
        themeModeLocalRepository.setThemeMode(
            dto = ThemeModeDto(name = mode.name),
        )
    }
}
