/*
 * Reports whether a package is installed; getPackageInfo throws NameNotFoundException when it is
 * absent.
 */
package pl.wp.onelogin.impl

import android.content.pm.PackageManager

internal class IsAppInstalled(private val packageManager: PackageManager) {

  fun isInstalled(packageName: String): Boolean = try {
    packageManager.getPackageInfo(packageName, 0)
    true
  } catch (e: PackageManager.NameNotFoundException) {
    false
  }
}
