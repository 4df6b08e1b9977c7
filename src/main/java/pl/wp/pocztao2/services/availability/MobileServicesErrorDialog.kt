package pl.wp.pocztao2.services.availability

import android.app.Activity

/**
 * Shows the mobile services' own dialog that lets the user resolve their error; the request code
 * comes back with the activity result.
 */
interface MobileServicesErrorDialog {
    fun showErrorDialog(activity: Activity, requestCode: Int): Boolean
}
