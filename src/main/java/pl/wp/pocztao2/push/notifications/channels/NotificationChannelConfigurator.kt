package pl.wp.pocztao2.push.notifications.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes

/**
 * Creates notification channels through the system's notification manager; without a manager no
 * channel is created.
 */
class NotificationChannelConfigurator(private val notificationManager: NotificationManager?) {

    internal fun createChannel(
        channelId: String,
        channelName: String,
        showBadge: Boolean,
        parameters: NotificationChannelParameters
    ) {
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = parameters.description
            setShowBadge(showBadge)
            enableLights(parameters.enableLights)
            enableVibration(parameters.enableVibrations)
            // Without a sound of its own the channel keeps the system's default sound.
            parameters.soundUri?.let { soundUri ->
                setSound(
                    soundUri,
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                )
            }
        }
        notificationManager?.createNotificationChannel(channel)
    }
}
