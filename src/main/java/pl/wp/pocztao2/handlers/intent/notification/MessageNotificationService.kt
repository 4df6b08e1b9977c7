/*
 * Handles delete and dismiss actions raised from message notifications. The companion builds
 * explicit intents that carry an action and the ids it needs, and onHandleIntent routes each
 * received intent by that action. Delete moves the conversation to trash through
 * NotificationBackgroundActions and cleans up only if that did not fail. Dismiss removes the
 * notifications for the given mail ids. Both paths then send action stats.
 */
package pl.wp.pocztao2.handlers.intent.notification

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.data.message.mappers.FolderIdToFolderIdentifierMapper
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.push.notifications.NotificationStatsSender

@AndroidEntryPoint
class MessageNotificationService : Hilt_MessageNotificationService("MessagesNotificationService") {

    @Inject lateinit var notificationBackgroundActions: NotificationBackgroundActions
    @Inject lateinit var cleanupDelegate: NotificationIntentCleanupDelegate
    @Inject lateinit var notificationsStatsSender: NotificationStatsSender
    @Inject lateinit var folderIdMapper: FolderIdToFolderIdentifierMapper

    /**
     * A null intent, or any action other than the two constants, falls through and does nothing;
     * the Suppress covers the when having no else branch.
     */
    override fun onHandleIntent(intent: Intent?) {
        val action = intent?.action

        @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
        intent?.let {
            when (action) {
                ACTION_MAIL_DELETE -> handleMailDelete(it)
                ACTION_NOTIFICATION_DISMISS -> handleDismiss(it)
            }
        }
    }

    private fun handleMailDelete(intent: Intent) {
        // deleteConversation blocks until it finishes and returns false only on error, so a failed
        // delete leaves the intent and notifications as they are.
        if (notificationBackgroundActions.deleteConversation(intent.getStringExtra(CONVERSATION_MAIL_ID))) {
            cleanupDelegate.handleCleanup(intent)
        }
        // Stats are sent whether or not the delete succeeded.
        notificationsStatsSender.sendActionStats()
    }

    private fun handleDismiss(intent: Intent) {
        // A missing or empty id array is logged inside dismissMessages, not thrown.
        notificationBackgroundActions.dismissMessages(intent.getStringArrayExtra(DISMISS_MESSAGES_MAIL_IDS))
        notificationsStatsSender.sendActionStats()
    }

    companion object Intents {
        /**
         * Stores the mail id of every given notification as a String array under the key that
         * handleDismiss reads back.
         */
        internal fun createDismissIntent(context: Context, notifications: List<MessageNotificationData>): Intent =
                Intent(context, MessageNotificationService::class.java)
                        .setAction(ACTION_NOTIFICATION_DISMISS)
                        .putExtra(DISMISS_MESSAGES_MAIL_IDS, notifications
                                .map { it.mailId }
                                .toTypedArray())

        /**
         * conversationId may be null; deleteConversation treats that as nothing to delete and
         * reports success.
         */
        internal fun createDeleteIntent(context: Context, conversationId: String?): Intent =
                Intent(context, MessageNotificationService::class.java)
                        .setAction(ACTION_MAIL_DELETE)
                        .putExtra(CONVERSATION_MAIL_ID, conversationId)
    }
}

/**
 * These keys are shared by the intent builders and the handlers, so changing a value breaks
 * intents already built with the old one.
 */
const val ACTION_NOTIFICATION_DISMISS = "ACTION_NOTIFICATION_DISMISS"
const val DISMISS_MESSAGES_MAIL_IDS = "DISMISS_MESSAGES_MAIL_IDS"

const val ACTION_MAIL_DELETE = "ACTION_MAIL_DELETE"
const val CONVERSATION_MAIL_ID = "CONVERSATION_MAIL_ID"
