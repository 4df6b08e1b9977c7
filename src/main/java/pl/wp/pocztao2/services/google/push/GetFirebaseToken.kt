/*
 * Fetches the current Firebase messaging token and blocks until the task completes. Any failure is
 * logged and returns null, including a call from the main thread, which Tasks.await refuses.
 */
package pl.wp.pocztao2.services.google.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import pl.wp.scriptorium.logThrowableWithTag

class GetFirebaseToken(private val firebaseMessaging: FirebaseMessaging) {

    fun fetchToken(): String? =
        try {
            Tasks.await(firebaseMessaging.token)
        } catch (exception: Throwable) {
            exception.logThrowableWithTag(this)
            null
        }
}
