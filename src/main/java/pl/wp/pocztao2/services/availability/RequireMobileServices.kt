/*
 * Checks mobile services availability on the IO scheduler and reacts on the main thread. If
 * services are available, the optional callback runs. If the problem is user-resolvable, the error
 * dialog is shown and an error is logged. If services are unavailable, the error is only logged. A
 * failed check is handled exactly like unavailable, so onAvailable never runs after an error.
 */
package pl.wp.pocztao2.services.availability

import android.app.Activity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.wp.pocztao2.services.availability.MobileServicesAvailability.AVAILABLE
import pl.wp.pocztao2.services.availability.MobileServicesAvailability.UNAVAILABLE
import pl.wp.pocztao2.services.availability.MobileServicesAvailability.USER_ERROR_RESOLVABLE
import pl.wp.scriptorium.logThrowableWithTag

class RequireMobileServices(
    private val availabilityCheck: GetMobileServicesAvailability,
    private val errorDialog: MobileServicesErrorDialog
) {

    /**
     * Fixed request code handed to the error dialog for every user-resolvable result.
     */
    private val requestCode = 2_404

    /**
     * With a null callback an available result does nothing, but callers still get a Disposable
     * that cancels the pending check.
     */
    fun checkAvailability(activity: Activity, onAvailable: (() -> Unit)? = null): Disposable {
        return availabilityCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { handleAvailability(UNAVAILABLE, activity, onAvailable) },
                onSuccess = { availability -> handleAvailability(availability, activity, onAvailable) }
            )
    }

    /**
     * Always runs on the main thread because of observeOn, so showing the dialog and running the
     * callback happen there.
     */
    private fun handleAvailability(availability: MobileServicesAvailability, activity: Activity, onAvailable: (() -> Unit)?) {
        when (availability) {
            AVAILABLE -> onAvailable?.invoke()
            USER_ERROR_RESOLVABLE -> {
                showErrorDialog(activity)
                showError("Mobile Services require update!")
            }
            UNAVAILABLE -> showError("Mobile Services are unavailable!")
        }
    }

    private fun showErrorDialog(activity: Activity) {
        errorDialog.showErrorDialog(activity, requestCode)
    }

    private fun showError(message: String) {
        // Problems are recorded as an IllegalStateException carrying the message, tagged with this
        // instance; nothing is thrown.
        logThrowableWithTag(IllegalStateException(message), this)
    }

}
