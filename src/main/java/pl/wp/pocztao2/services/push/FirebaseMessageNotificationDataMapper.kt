/*
 * Turns a Firebase push message into MessageNotificationData, returning null for anything the
 * validator rejects or Gson cannot parse.
 */
package pl.wp.pocztao2.services.push

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.scriptorium.logException

class FirebaseMessageNotificationDataMapper(
    private val remoteMessageValidator: FirebaseRemoteMessageValidator,
    private val gson: Gson
) : Mapper<RemoteMessage?, MessageNotificationData?> {

    override fun map(message: RemoteMessage?): MessageNotificationData? {
        return if (remoteMessageValidator.isValid(message)) {
            try {
                // The validator has already required a non-empty JSON string under "data" and the
                // type "new_mail"; malformed JSON makes Gson throw, which is logged and mapped to
                // null.
                gson.fromJson(message?.data?.get("data"), MessageNotificationData::class.java)
            } catch (e: Exception) {
                e.logException(this)
                null
            }
        } else {
            null
        }
    }
}
