/*
 * Supplies fixed app facts for this build. Brand, domain, version and build type are constants,
 * while versionName is read from the package manager each time it is called.
 */
package pl.wp.pocztao2.commons.app

import android.content.Context

import pl.wp.domain.system.device.AppInfo
import pl.wp.scriptorium.logThrowableWithTag

internal class AppInfoImpl(private val context: Context) : AppInfo {
    override var enabled = false
    override val debugFeatureEnabled = true
    override val appVersion = "4.0.3"
    override val buildNumber = 1402078698
    override val domain = "mail.example"
    override val brand = AppInfo.BRAND.O2
    /**
     * Derived from brand, so with O2 this is Pocztao2.
     */
    override val appName = when (brand) {
        AppInfo.BRAND.WP -> "Pocztawp"
        AppInfo.BRAND.O2 -> "Pocztao2"
    }
    override val versionType = AppInfo.VERSION.PROD

    /**
     * With versionType set to PROD, this returns false.
     */
    override fun isDebug() = versionType == AppInfo.VERSION.DEV

    /** This build is a release, not a beta. */
    override fun isBetaBuild() = false

    /**
     * Returns null if the package info cannot be read, after logging the error tagged with this
     * class.
     */
    override fun versionName() =
        try {
            context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        } catch (exception: Exception) {
            exception.logThrowableWithTag(this)
            null
        }
}
