/*
 * Queries Play services availability for the context held since construction; the Int is a
 * ConnectionResult code, SUCCESS when usable.
 */
package pl.wp.pocztao2.services.availability

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailability

class GetGoogleAvailabilityConnectionStatus(
  private val context: Context,
  private val googleApiAvailability: GoogleApiAvailability,
) {
  fun getConnectionStatus() = googleApiAvailability.isGooglePlayServicesAvailable(context)
}
