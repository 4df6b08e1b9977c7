/*
 * Checks whether the app holds one permission; AndroidPermissions calls it once per permission to
 * find the missing ones.
 */
package pl.wp.pocztao2.commons

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class IsPermissionGranted @Inject constructor() {

    operator fun invoke(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
