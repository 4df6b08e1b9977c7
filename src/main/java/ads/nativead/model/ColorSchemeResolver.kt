/*
 * Turns the configured ColorSchema into the string "light" or "dark"; AUTO asks the
 * DarkThemeChecker on every read of colorSchemaName, so it follows the current theme.
 */
package ads.nativead.model

import ad.provider.ColorSchemeProvider
import app.device.DarkThemeChecker
import app.model.ColorSchema

internal class ColorSchemeResolver(
    val params: NativeParams,
    val isDarkModeEnabled: DarkThemeChecker,
) : ColorSchemeProvider {
    internal val colorSchemaName: String
        get() =
            when (params.colorSchema) {
                ColorSchema.ALWAYS_LIGHT -> "light"
                ColorSchema.ALWAYS_DARK -> "dark"
                ColorSchema.AUTO -> if (isDarkModeEnabled.isDarkTheme()) "dark" else "light"
            }
}
