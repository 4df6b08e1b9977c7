/*
 * Streams the ThemeMode stored in ThemeModeDao, logging any stream error and emitting LIGHT in its
 * place.
 */
package pl.wp.domain.feature.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import pl.wp.domain.data.ThemeModeDao
import pl.wp.domain.data.model.ThemeMode
import pl.wp.domain.system.Logger

internal class ObserveThemeModeImpl(
  private val themeModeDao: ThemeModeDao,
  private val logger: Logger,
) : ObserveThemeMode {

  override operator fun invoke(): Flow<ThemeMode> = themeModeDao.observe().catch { error ->
    logger.log(error)
    // After this fallback the flow completes, so later stored changes are not delivered.
    emit(ThemeMode.LIGHT)
  }
}
