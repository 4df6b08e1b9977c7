/*
 * Deletes the Firebase messaging token, blocking the calling thread until the deletion finishes;
 * failures propagate to the caller.
 */
package pl.wp.pocztao2.services.google.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

class DeleteFirebaseToken(private val firebaseMessaging: FirebaseMessaging) {

    fun deleteToken() {
        Tasks.await(firebaseMessaging.deleteToken())
    }
}
