/*
 * Turns an incoming push message into MessageNotificationData: it validates the message first,
 * then uses Gson to parse the JSON string stored under the message's "data" key.
 */
package pl.wp.pocztao2.services.google.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.scriptorium.logThrowableWithTag

class FirebaseMessageNotificationDataMapper(
    private val remoteMessageValidator: FirebaseRemoteMessageValidator,
    private val gson: Gson,
) : Mapper<RemoteMessage?, MessageNotificationData?> {

    override fun map(from: RemoteMessage?): MessageNotificationData? {
        return try {
            if (remoteMessageValidator.isValid(from)) {
                gson.fromJson(from?.data?.get("data"), MessageNotificationData::class.java)
            } else {
                null
            }
        } catch (exception: Throwable) {
            exception.logThrowableWithTag(this)
            null
        }
    }
}
