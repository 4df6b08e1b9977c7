/*
 * Picks the color set by app brand: O2 gets lightAppColors and WP gets darkAppColors, each passed
 * the light flag.
 */
package pl.wp.ui_shared.theme

import pl.wp.domain.system.device.AppInfo

class GetBrandColors(private val appInfo: AppInfo) {
    fun resolveColors(isLight: Boolean): AppColors {
        return when (appInfo.brand) {
            AppInfo.BRAND.O2 -> lightAppColors(isLight)
            AppInfo.BRAND.WP -> darkAppColors(isLight)
        }
    }
}
