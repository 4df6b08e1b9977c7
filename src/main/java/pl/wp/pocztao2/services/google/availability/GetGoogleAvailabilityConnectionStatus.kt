/*
 * Reads the current Play services status code for the app's context, so other classes share one
 * way to get it.
 */
package pl.wp.pocztao2.services.google.availability

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

class GetGoogleAvailabilityConnectionStatus(
    private val context: Context,
    private val googleApiAvailability: GoogleApiAvailability
) {
    fun getConnectionStatus() = googleApiAvailability.isGooglePlayServicesAvailable(context)
}
