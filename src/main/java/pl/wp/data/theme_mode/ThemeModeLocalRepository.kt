package pl.wp.data.theme_mode

import kotlinx.coroutines.flow.Flow

/**
 * Stores the chosen theme mode by its name.
 */
interface ThemeModeLocalRepository {
    fun observeThemeMode(): Flow<ThemeModeDto>

    suspend fun setThemeMode(dto: ThemeModeDto)

    /**
     * The name is null while no theme mode was chosen.
     */
    data class ThemeModeDto(val name: String?)
}
