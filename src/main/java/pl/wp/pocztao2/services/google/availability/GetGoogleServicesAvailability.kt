/*
 * Turns the Play services status code into the app's MobileServicesAvailability value as a Single.
 * The status is read only when the Single is subscribed, then mapped to one of three values. Any
 * exception is logged and reported as UNAVAILABLE, so the Single never fails.
 */
package pl.wp.pocztao2.services.google.availability

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Single
import pl.wp.pocztao2.services.availability.GetMobileServicesAvailability
import pl.wp.pocztao2.services.availability.MobileServicesAvailability
import pl.wp.scriptorium.logThrowableWithTag

class GetGoogleServicesAvailability(
    private val googleApiAvailability: GoogleApiAvailability,
    private val getGoogleAvailabilityConnectionStatus: GetGoogleAvailabilityConnectionStatus
) : GetMobileServicesAvailability {

    override fun invoke(): Single<MobileServicesAvailability> =
        Single.fromCallable(getGoogleAvailabilityConnectionStatus::getConnectionStatus)
            .map(::toAvailability)
            .onErrorReturn(::onErrorUnavailable)

    /**
     * SUCCESS is checked first because it is the only code that means available.
     */
    private fun toAvailability(connectionStatus: Int) = when {
        connectionStatus == ConnectionResult.SUCCESS ->
            MobileServicesAvailability.AVAILABLE
        // Any other code the library says the user can fix becomes USER_ERROR_RESOLVABLE; all
        // remaining codes fall to UNAVAILABLE.
        googleApiAvailability.isUserResolvableError(connectionStatus) ->
            MobileServicesAvailability.USER_ERROR_RESOLVABLE
        else -> MobileServicesAvailability.UNAVAILABLE
    }

    private fun onErrorUnavailable(error: Throwable): MobileServicesAvailability {
        error.logThrowableWithTag(this)
        return MobileServicesAvailability.UNAVAILABLE
    }
}
