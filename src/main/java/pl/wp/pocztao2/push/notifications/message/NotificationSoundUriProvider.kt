package pl.wp.pocztao2.push.notifications.message

import android.media.RingtoneManager
import android.net.Uri

/**
 * The sound of message notifications: the device's default notification sound.
 */
class NotificationSoundUriProvider {

    fun provideSoundUri(): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
}
