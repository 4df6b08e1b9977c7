/*
 * Builds a basic notification for the given channel, with its title from the
 * draft_create_notification_title string and the platform sync icon as its small icon. No content
 * intent, actions or group are set.
 */
package pl.wp.pocztao2.push.notifications.message

import android.app.Notification
import android.content.Context
import pl.wp.pocztao2.R
import pl.wp.pocztao2.push.notifications.base.NotificationBuilderCreator

class CreateDraftCreateNotification(
    private val context: Context,
    private val notificationBuilderCreator: NotificationBuilderCreator
) {

    fun buildNotification(channelId: String): Notification {
        return notificationBuilderCreator.createBuilder(channelId)
            .setContentTitle(context.getString(R.string.draft_create_notification_title))
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setVisibility(1)
            .build()
    }
}
