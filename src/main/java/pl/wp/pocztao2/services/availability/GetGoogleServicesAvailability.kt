/*
 * Turns the Play services status code into a three-state availability value, delivered as a
 * Single. The status is read lazily when the Single is subscribed to, and resolveAvailability
 * translates it. Any exception along the way is logged and reported as UNAVAILABLE, so subscribers
 * never receive an error.
 */
package pl.wp.pocztao2.services.availability

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import io.reactivex.Single

import pl.wp.pocztao2.scriptorium.log
import pl.wp.pocztao2.services.availability.MobileServicesAvailability.AVAILABLE
import pl.wp.pocztao2.services.availability.MobileServicesAvailability.UNAVAILABLE
import pl.wp.pocztao2.services.availability.MobileServicesAvailability.USER_ERROR_RESOLVABLE

class GetGoogleServicesAvailability(
  private val googleApiAvailability: GoogleApiAvailability,
  private val connectionStatus: GetGoogleAvailabilityConnectionStatus,
) : GetMobileServicesAvailability {

  override fun invoke(): Single<MobileServicesAvailability> {
    return Single.fromCallable { connectionStatus.getConnectionStatus() }
      .map { resolveAvailability(it) }
      .onErrorReturn { error ->
        error.log(from = this)
        UNAVAILABLE
      }
  }

  /**
   * Only ConnectionResult.SUCCESS counts as AVAILABLE.
   */
  private fun resolveAvailability(connectionStatus: Int): MobileServicesAvailability {
    return when (connectionStatus) {
      ConnectionResult.SUCCESS -> AVAILABLE
      else -> {
        // Every other code is split by whether Play services can offer the user a way to fix it. A
        // resolvable code becomes USER_ERROR_RESOLVABLE, and any other code becomes UNAVAILABLE.
        when (googleApiAvailability.isUserResolvableError(connectionStatus)) {
          true -> USER_ERROR_RESOLVABLE
          false -> UNAVAILABLE
        }
      }
    }
  }
}
