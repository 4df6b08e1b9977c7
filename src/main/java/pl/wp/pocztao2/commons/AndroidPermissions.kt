package pl.wp.pocztao2.commons

import android.app.Activity
import androidx.core.app.ActivityCompat
import javax.inject.Inject

class AndroidPermissions @Inject constructor() {

    private val isPermissionGranted = IsPermissionGranted()

    /**
     * True when every permission is granted; otherwise asks for the missing ones under
     * [requestCode] (the answer comes to the activity's onRequestPermissionsResult) and is false.
     */
    fun checkOrRequestPermissions(activity: Activity, requestCode: Int, vararg permissions: String): Boolean {
        val missing = permissions.filterNot { isPermissionGranted(activity, it) }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }
}
