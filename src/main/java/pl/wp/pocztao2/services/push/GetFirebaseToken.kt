/*
 * Reads the current Firebase registration token, which is null until one has been generated.
 */
package pl.wp.pocztao2.services.push

import com.google.firebase.iid.FirebaseInstanceId

class GetFirebaseToken(private val firebaseInstanceId: FirebaseInstanceId) {

    fun fetchToken(): String? {
        return firebaseInstanceId.token
    }
}
