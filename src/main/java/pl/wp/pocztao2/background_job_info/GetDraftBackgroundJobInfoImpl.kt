/*
 * Builds the notification info for draft background work. It registers the draft channel before
 * building the notification for that channel. It then pairs the notification with a notification
 * id read from resources.
 */
package pl.wp.pocztao2.background_job_info

import android.content.res.Resources

import pl.wp.data.system.BackgroundJobInfo
import pl.wp.data.system.GetDraftBackgroundJobInfo
import pl.wp.pocztao2.R
import pl.wp.pocztao2.push.notifications.channels.Channel
import pl.wp.pocztao2.push.notifications.channels.NotificationChannelRegistry
import pl.wp.pocztao2.push.notifications.message.CreateDraftCreateNotification

class GetDraftBackgroundJobInfoImpl(
    private val resources: Resources,
    private val notificationChannelRegistry: NotificationChannelRegistry,
    private val createDraftCreateNotification: CreateDraftCreateNotification
) : GetDraftBackgroundJobInfo {
    override fun invoke(): BackgroundJobInfo {
        // also runs ensureChannel as a side step and yields the channel itself, whose id is then
        // passed to the notification builder.
        val channelId = Channel.DRAFT.also {
            notificationChannelRegistry.ensureChannel(it)
        }.id

        return BackgroundJobInfo(
            notificationId = resources.getInteger(R.integer.create_draft_notification_id),
            notification = createDraftCreateNotification.buildNotification(channelId)
        )
    }
}
