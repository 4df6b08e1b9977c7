/*
 * Contract for a stream of the current ThemeMode setting.
 */
package pl.wp.domain.feature.settings

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.ThemeMode

fun interface ObserveThemeMode {
  operator fun invoke(): Flow<ThemeMode>
}
