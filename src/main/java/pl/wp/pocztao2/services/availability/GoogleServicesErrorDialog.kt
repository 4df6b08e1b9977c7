/*
 * Shows the Play services error dialog fragment for the current status, which is queried again at
 * call time rather than taken from an earlier check.
 */
package pl.wp.pocztao2.services.availability

import android.app.Activity

import com.google.android.gms.common.GoogleApiAvailability

class GoogleServicesErrorDialog(
  private val googleApiAvailability: GoogleApiAvailability,
  private val connectionStatus: GetGoogleAvailabilityConnectionStatus,
) : MobileServicesErrorDialog {
  /**
   * Returns false and shows nothing when the status is not a user-resolvable error.
   */
  override fun showErrorDialog(activity: Activity, requestCode: Int) = googleApiAvailability.showErrorDialogFragment(
    activity,
    connectionStatus.getConnectionStatus(),
    requestCode
  )
}
