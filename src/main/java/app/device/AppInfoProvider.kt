/*
 * Builds an AppInfo for the running app from its package name, label, version name and version
 * code, all read from the package manager.
 */
package app.device

import ad.dispatch.AppContext
import android.content.Context
import android.os.Build

internal class AppInfoProvider(appContext: AppContext) {
    private val context: Context = appContext.context

    fun getAppInfo(): AppInfo {
        val packageName = context.packageName
        val appName =
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        // From API 28 the full long version code is read. Older releases only offer the int
        // versionCode, which is widened to Long.
        val longVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toLong()
        }
        return AppInfo(packageName, appName, versionName, longVersionCode)
    }
}
