/*
 * Reads the theme mode once on the IO dispatcher and reports whether it is dark to a callback on
 * the main dispatcher.
 */
package pl.wp.pocztao2.ui.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.ThemeMode
import pl.wp.domain.feature.settings.ObserveThemeMode
import pl.wp.ui_shared.commons.CoroutineDispatchers

class IsDarkThemeMode(
    private val coroutineDispatchers: CoroutineDispatchers,
    private val observeThemeMode: ObserveThemeMode,
) {
    fun observe(scope: LifecycleCoroutineScope, isDarkMode: (Boolean) -> Unit) {
        scope.launch(coroutineDispatchers.io) {
            // Only the first emission is taken, so later theme changes aren't reported; null
            // counts as light.
            val themeMode = observeThemeMode().first() ?: ThemeMode.LIGHT
            withContext(coroutineDispatchers.main) {
                isDarkMode(themeMode == ThemeMode.DARK)
            }
        }
    }
}
