/*
 * Observes the selected theme mode and sets a new one.
 */
package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.ThemeMode

interface ThemeModeDao {
    fun observe(): Flow<ThemeMode>

    suspend fun setThemeMode(mode: ThemeMode)
}
