/*
 * Switches Crashlytics collection on and off and attaches a user id to reports.
 */
package pl.wp.pocztao2.services.google.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.wp.pocztao2.services.CrashService
import pl.wp.scriptorium.Scriptorium
import pl.wp.scriptorium.firebase_crashlytics.FirebaseCrashlyticsLogScribe

class FirebaseCrashService(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : CrashService {

    override fun enableCollection() {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        // Registering the scribe routes Scriptorium logs, such as logThrowableWithTag calls, to
        // Crashlytics; each enableCollection call registers a new scribe instance.
        Scriptorium.register(FirebaseCrashlyticsLogScribe(firebaseCrashlytics))
    }

    override fun setUserId(userId: String) {
        firebaseCrashlytics.setUserId(userId)
    }

    override fun disableCollection() {
        // Only the collection flag is cleared here; the Scriptorium registration made by
        // enableCollection is left as it was.
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(false)
    }
}
