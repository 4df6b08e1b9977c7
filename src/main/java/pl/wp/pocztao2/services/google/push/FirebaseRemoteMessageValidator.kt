/*
 * Decides whether a push message is a new-mail notification. It checks in order that the message
 * exists, that its data map is non-empty, and that its "type" and "data" entries are non-empty.
 * Each missing part is logged as its own exception and then rejected.
 */
package pl.wp.pocztao2.services.google.push

import com.google.firebase.messaging.RemoteMessage
import pl.wp.scriptorium.logThrowableWithTag

class FirebaseRemoteMessageValidator {

    private val typeKey = "type"
    private val dataKey = "data"

    fun isValid(message: RemoteMessage?): Boolean {
        return when {
            message == null -> {
                NullPointerException("Received Notification is null").logThrowableWithTag(this)
                false
            }
            message.data.isNullOrEmpty() -> {
                IllegalStateException("Received Notification Data is null").logThrowableWithTag(this)
                false
            }
            message.data?.get(typeKey).isNullOrEmpty() -> {
                IllegalStateException("Received Notification has no type").logThrowableWithTag(this)
                false
            }
            message.data?.get(dataKey).isNullOrEmpty() -> {
                IllegalStateException("Received Notification Data has no usable data").logThrowableWithTag(this)
                false
            }
            "new_mail" != message.data?.get(typeKey) -> {
                false
            }
            else -> true
        }
    }

}
