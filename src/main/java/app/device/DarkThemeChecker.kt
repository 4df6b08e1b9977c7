/*
 * Reports whether the app's current configuration is in night mode.
 */
package app.device

import ad.dispatch.AppContext
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES

internal class DarkThemeChecker(appContext: AppContext) {
    private val appInfo: AppContext = appContext

    /**
     * Masking keeps only the night bits of uiMode, so other mode flags don't affect the
     * comparison.
     */
    fun isDarkTheme() =
        (appInfo.context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK) ==
            UI_MODE_NIGHT_YES
}
