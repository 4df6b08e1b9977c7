/*
 * Starts a push token refresh only once mobile services are confirmed available. The availability
 * check runs first, and only on success is the refresh handed to the thread manager instead of
 * running on the main thread where the callback arrives.
 */
package pl.wp.pocztao2.services.availability

import android.app.Activity
import io.reactivex.disposables.Disposable
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.push.registration.PushTokenManager

class InitMobileServices(
    private val requireMobileServices: RequireMobileServices,
    private val threadManager: ThreadManager,
    private val pushTokenManager: PushTokenManager
) {

    /**
     * Disposing the returned Disposable before the check finishes drops the callback, so no token
     * refresh happens.
     */
    fun initWhenAvailable(activity: Activity): Disposable =
        requireMobileServices.checkAvailability(activity) {
            initServices()
        }

    private fun initServices() {
        threadManager.execute {
            pushTokenManager.refreshToken()
        }
    }

}
