/*
 * Creates notification channels on demand. ensureChannel first asks the NotificationManager
 * whether the channel id exists; if it does not, it builds localized name and description strings
 * and passes them to NotificationChannelConfigurator with per-channel settings. Only the message
 * channel shows a badge and turns on lights, vibration and a custom sound, while the downloads and
 * draft channels keep the parameter defaults.
 */
package pl.wp.pocztao2.push.notifications.channels

import android.app.NotificationManager
import android.content.Context
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.push.notifications.message.NotificationSoundUriProvider

/**
 * Handles creation of notification channels according to [Channel] values.
 */
class NotificationChannelRegistry @Inject constructor(
    private val context: Context,
    private val notificationChannelConfigurator: NotificationChannelConfigurator,
    private val notificationManager: NotificationManager?,
    private val notificationSoundUriProvider: NotificationSoundUriProvider
) {

    /**
     * Returns early once the channel exists, so the settings given here are not reapplied to an
     * existing channel.
     */
    fun ensureChannel(channel: Channel) {
        if (isChannelRegistered(channel)) {
            return
        }
        when (channel) {
            Channel.MESSAGE -> registerMessageChannel()
            Channel.DOWNLOADS -> registerDownloadsChannel()
            Channel.DRAFT -> registerDraftChannel()
        }
    }

    private fun isChannelRegistered(channel: Channel): Boolean {
        // With no NotificationManager every channel reads as unregistered, so ensureChannel always
        // calls the configurator.
        return notificationManager?.getNotificationChannel(channel.id) != null
    }

    private fun registerDraftChannel() {
        notificationChannelConfigurator.createChannel(
            channelId = Channel.DRAFT.id,
            channelName = context.getString(R.string.draft_notification_channel_name),
            showBadge = false,
            parameters = NotificationChannelParameters(description = context.getString(R.string.draft_notification_channel_description))
        )
    }

    /**
     * The sound URI is read only when this channel is created here. Later provider changes are not
     * applied through this class once the channel exists.
     */
    private fun registerMessageChannel() {
        notificationChannelConfigurator.createChannel(
            channelId = Channel.MESSAGE.id,
            channelName = context.getString(R.string.message_notification_channel_name),
            showBadge = true,
            parameters = NotificationChannelParameters(
                description = context.getString(R.string.message_notification_channel_description),
                enableLights = true,
                enableVibrations = true,
                soundUri = notificationSoundUriProvider.provideSoundUri()
            )
        )
    }

    private fun registerDownloadsChannel() {
        notificationChannelConfigurator.createChannel(
            channelId = Channel.DOWNLOADS.id,
            channelName = context.getString(R.string.download_notification_channel_name),
            showBadge = false,
            parameters = NotificationChannelParameters(description = context.getString(R.string.download_notification_channel_description))
        )
    }
}
