/*
 * Blocks the calling thread for the theme flow's first value; null counts as light, and any thrown
 * failure gives false, so only DARK returns true.
 */
package pl.wp.pocztao2.ui.utils

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pl.wp.domain.data.model.ThemeMode
import pl.wp.domain.feature.settings.ObserveThemeMode

class GetIsDarkModeBlocking(private val observeThemeMode: ObserveThemeMode) {
    fun isDarkMode(): Boolean = runCatching {
        runBlocking {
            val mode = observeThemeMode().first()
            (mode ?: ThemeMode.LIGHT) == ThemeMode.DARK
        }
    }.getOrDefault(false)
}
