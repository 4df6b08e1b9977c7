package pl.wp.pocztao2.services.push

import com.google.firebase.messaging.RemoteMessage

import pl.wp.pocztao2.scriptorium.logException

private const val TYPE_KEY = "type"
private const val TYPE_NEW_MAIL = "new_mail"
private const val DATA_KEY = "data"

class FirebaseRemoteMessageValidator {

    // Only well-formed "new_mail" notifications are accepted; every other rejection is logged.
    fun isValid(message: RemoteMessage?): Boolean {
        // Order matters: the null check lets later branches read data, and only messages with a
        // non-empty type and data reach the type comparison.
        return when {
            message == null -> {
                NullPointerException("Received Notification is null").logException(this)
                false
            }

            message.data.isNullOrEmpty() -> {
                IllegalStateException("Received Notification Data is null").logException(this)
                false
            }

            message.data[TYPE_KEY].isNullOrEmpty() -> {
                IllegalStateException("Received Notification has no type").logException(this)
                false
            }

            message.data[DATA_KEY].isNullOrEmpty() -> {
                IllegalStateException("Received Notification Data has no usable data").logException(
                    this
                )
                false
            }

            message.data[TYPE_KEY] == TYPE_NEW_MAIL -> {
                true
            }

            else -> {
                // Well-formed messages of any other type are rejected here without being logged.
                false
            }
        }
    }
}
