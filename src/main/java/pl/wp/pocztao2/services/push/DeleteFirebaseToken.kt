/*
 * Wraps Firebase's blocking deleteInstanceId call, which removes the instance ID with its tokens
 * and can throw IOException.
 */
package pl.wp.pocztao2.services.push

import com.google.firebase.iid.FirebaseInstanceId

import java.io.IOException

class DeleteFirebaseToken(private val firebaseInstanceId: FirebaseInstanceId) {

    @Throws(IOException::class)
    fun deleteToken() {
        firebaseInstanceId.deleteInstanceId()
    }
}
