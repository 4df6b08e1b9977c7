/*
 * Maps the configured brand to its host domain; the when has no else, so a new brand needs an
 * entry here to compile.
 */
package pl.wp.data.base.retrofit

import pl.wp.domain.system.device.AppInfo

internal class GetUrlBaseDomain(private val appInfo: AppInfo) {

    fun AppInfo.BRAND.domain(): String = when (this) {
        AppInfo.BRAND.WP -> "first-brand.example"
        AppInfo.BRAND.O2 -> "second-brand.example"
    }

    fun baseDomain(): String = appInfo.brand.domain()
}
