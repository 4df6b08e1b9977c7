/*
 * Shows the library's error dialog for the current Play services status, reading the status afresh
 * at call time. The requestCode is passed through so the activity can match the dialog's result,
 * and the library's Boolean result is returned as is.
 */
package pl.wp.pocztao2.services.google.availability

import android.app.Activity
import com.google.android.gms.common.GoogleApiAvailability
import pl.wp.pocztao2.services.availability.MobileServicesErrorDialog

class GoogleServicesErrorDialog(
    private val googleApiAvailability: GoogleApiAvailability,
    private val getGoogleAvailabilityConnectionStatus: GetGoogleAvailabilityConnectionStatus
) : MobileServicesErrorDialog {

    override fun showErrorDialog(activity: Activity, requestCode: Int) =
        googleApiAvailability.showErrorDialogFragment(
            activity,
            getGoogleAvailabilityConnectionStatus.getConnectionStatus(),
            requestCode
        )
}
