/*
 * Turns a batch of mail push data into one grouped summary notification. createNotification first
 * loads the data and the current user login into MessageNotificationContentCreator, and only then
 * builds the notification, because the builder chain reads that creator's text, title and lines.
 * The builder extensions then add the shared look and sound, the inbox-style rows, and content
 * that depends on the batch size. A single message gets an open intent plus delete and reply
 * actions; a larger batch gets a folder-level intent and a count. The sound URI and accent colour
 * are resolved once per instance and cached.
 */
package pl.wp.pocztao2.push.notifications.message

import android.app.Notification
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.R
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.extensions.getColorCompat
import pl.wp.pocztao2.push.notifications.base.NotificationBuilderCreator

class MessageNotificationCreator(
    private val context: Context,
    private val notificationBuilderCreator: NotificationBuilderCreator,
    private val inboxStyleProvider: InboxStyleProvider,
    private val contentCreator: MessageNotificationContentCreator,
    private val sessionManager: SessionManager,
    private val intents: MessageNotificationIntents,
    private val notificationSoundUriProvider: NotificationSoundUriProvider
) {
    /**
     * These helpers take the creator as a parameter, so the lazy properties below can reach
     * instance dependencies through them.
     */
    private companion object {
        private const val GROUP_KEY: String = "PUSH_NOTIFICATION_GROUP_KEY"

        private const val LED_BLINK_MS: Int = 1000
        private const val LED_COLOR_BLUE: Int = -16776961

        private fun resolveSoundUri(creator: MessageNotificationCreator): Uri =
            creator.notificationSoundUriProvider.provideSoundUri()

        private fun resolveColor(creator: MessageNotificationCreator): Int =
            creator.context.getColorCompat(R.color.primary50)
    }

    /**
     * The sound URI is read from the provider on first use and then kept for the life of this
     * creator, so a later change in the provider's result is not picked up here.
     */
    private val soundUri: Uri by lazy { resolveSoundUri(this) }
    private val color: Int by lazy { resolveColor(this) }

    @Suppress("UNCHECKED_CAST")
    fun createNotification(
        data: List<MessageNotificationData?>,
        targetFolderId: FolderIdentifier?,
        channelId: String
    ): Notification {
        // The empty case is rejected here because applySingleMessage later calls data.first(). An
        // empty batch would otherwise fail further down.
        if (data.isEmpty()) throw IllegalStateException("No notifications provided!")

        // This must run before the builder chain below reads contentCreator.text, titleText, lines
        // and title. The cast only changes the static type; the elements are passed on unchanged.
        contentCreator.setNotifications(data as List<MessageNotificationData>)
            .setUserLogin(userLogin)

        return notificationBuilderCreator.createBuilder(channelId)
            .applyGroupSettings()
            .setContentText(contentCreator.text)
            .setContentTitle(contentCreator.titleText)
            .applyInboxStyle()
            .addContent(data as List<MessageNotificationData>, targetFolderId)
            .setDeleteIntent(intents.createDismissIntent(data))
            .build()
    }

    private fun NotificationCompat.Builder.applyInboxStyle(): NotificationCompat.Builder {
        val style: NotificationCompat.InboxStyle = inboxStyleProvider.createInboxStyle()
        // Each line from the content creator becomes one row of the expanded view. The user login
        // appears as the summary text under those rows.
        contentCreator.lines.forEach { it -> style.addLine(it) }
        style.setBigContentTitle(contentCreator.title)
        style.setSummaryText(userLogin)

        return setStyle(style)
    }

    private fun NotificationCompat.Builder.applyGroupSettings(): NotificationCompat.Builder {
        // setGroup together with setGroupSummary(true) posts this notification as the summary of
        // the GROUP_KEY group. With auto-cancel set, it is removed once the user taps it.
        return this
            .setSmallIcon(R.drawable.ic_brand_icon_colored)
            .setVisibility(1)
            .setAutoCancel(true)
            .setDefaults(2)
            .setSound(soundUri)
            .setLights(LED_COLOR_BLUE, LED_BLINK_MS, LED_BLINK_MS)
            .setColor(color)
            .setGroupSummary(true)
            .setGroup(GROUP_KEY)
    }

    private fun NotificationCompat.Builder.addContent(
        data: List<MessageNotificationData>,
        targetFolderId: FolderIdentifier?
    ): NotificationCompat.Builder {
        // For example, a batch of 1 opens that mail and offers delete and reply actions. A batch
        // of 3 opens the folder summary and shows the number 3.
        return if (data.size == 1) {
            applySingleMessage(data, targetFolderId)
        } else {
            applySummary(data, targetFolderId)
        }
    }

    private fun NotificationCompat.Builder.applySingleMessage(
        data: List<MessageNotificationData>,
        targetFolderId: FolderIdentifier?
    ): NotificationCompat.Builder {
        // Both ids are force-unwrapped. A message with a null mailId or conversationId throws
        // NullPointerException here, and MessageNotifier catches and logs it.
        val (mailId, conversationId) = data.first().let { it.mailId to it.conversationId }
        return setContentIntent(intents.createContentPendingIntent(conversationId!!, mailId!!, targetFolderId))
            .addAction(intents.createDeleteAction(conversationId))
            .addAction(intents.createReplyAction(mailId, conversationId, targetFolderId))
            .setSubText(userLogin)
    }

    private fun NotificationCompat.Builder.applySummary(
        data: List<MessageNotificationData>,
        folderId: FolderIdentifier?
    ): NotificationCompat.Builder {
        return setContentIntent(intents.createSummaryPendingIntent(folderId))
            .setNumber(data.size)
    }

    /**
     * The login is read from SessionManager on each access rather than stored, so every build uses
     * the login current at that moment.
     */
    private val userLogin: String
        get() = sessionManager.userLogin
}
