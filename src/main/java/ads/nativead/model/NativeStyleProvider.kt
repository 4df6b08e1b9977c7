/*
 * Holds native params and a dark theme checker as CacheSettings, declaring no members.
 */
package ads.nativead.model

import ad.provider.CacheSettings
import app.device.DarkThemeChecker

internal class NativeStyleProvider(
    val params: NativeParams,
    val isDarkModeEnabled: DarkThemeChecker,
) : CacheSettings
