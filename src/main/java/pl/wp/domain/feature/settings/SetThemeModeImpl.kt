/*
 * Persists the given ThemeMode by passing it directly to ThemeModeDao.setThemeMode, with no
 * validation or error handling.
 */
package pl.wp.domain.feature.settings

import pl.wp.domain.data.ThemeModeDao
import pl.wp.domain.data.model.ThemeMode

internal class SetThemeModeImpl(
  private val themeModeDao: ThemeModeDao,
) : SetThemeMode {

  override suspend fun apply(mode: ThemeMode) {
    themeModeDao.setThemeMode(mode)
  }
}
