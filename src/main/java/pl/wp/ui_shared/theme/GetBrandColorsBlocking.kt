/*
 * Reads the first emitted theme mode on the calling thread and turns it into the brand's color
 * set, for callers outside coroutines.
 */
package pl.wp.ui_shared.theme

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import pl.wp.domain.data.model.ThemeMode
import pl.wp.domain.feature.settings.ObserveThemeMode

/**
 * Blocking wrapper for theme/brand resolution.
 */
class GetBrandColorsBlocking(
    private val observeThemeMode: ObserveThemeMode,
    private val getBrandColors: GetBrandColors,
) {
    /**
     * runBlocking holds the caller until the flow emits; a flow that never emits makes this never
     * return.
     */
    fun resolveColorsBlocking(): AppColors =
        runBlocking { observeThemeMode().first() ?: ThemeMode.LIGHT }
            .let { themeMode ->
                val isLight = themeMode != ThemeMode.DARK
                getBrandColors.resolveColors(isLight)
            }
}
