/*
 * Contract for persisting a chosen ThemeMode.
 */
package pl.wp.domain.feature.settings

import pl.wp.domain.data.model.ThemeMode

interface SetThemeMode {
  suspend fun apply(mode: ThemeMode)
}
