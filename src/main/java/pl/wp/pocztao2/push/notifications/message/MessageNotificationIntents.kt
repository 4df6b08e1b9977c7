/*
 * Creates the intents and pending intents attached to message notifications, and supplies the keys
 * used to read them back. Activity intents all target ActivityMain with the clear-task flag, a
 * folder extra wrapped in TargetFolder, and a handler-id extra. Dismiss and delete intents come
 * from MessageNotificationService.Intents and are wrapped as service pending intents. On the
 * receiving side, Parser reads the same extras and the reply action, and Cleaner removes those
 * extras from an intent.
 */
package pl.wp.pocztao2.push.notifications.message

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.IntentCompat
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.handlers.intent.notification.MessageNotificationService
import pl.wp.pocztao2.handlers.intent.notification.TargetFolder
import pl.wp.pocztao2.ui.activity.ActivityMain

class MessageNotificationIntents(
    private val context: Context,
    private val notificationServiceIntents: MessageNotificationService.Intents
) {
    private companion object {
        /**
         * Each request code gives its pending intent a separate identity. Content and summary
         * intents share 999 and the same component with no action, so with FLAG_CANCEL_CURRENT
         * creating one cancels the previously created other.
         */
        private const val SERVICE_REQUEST_CODE = 996
        private const val REPLY_REQUEST_CODE = 997
        private const val DELETE_REQUEST_CODE = 998
        private const val ACTIVITY_REQUEST_CODE = 999

        /**
         * These keys are shared by the builders above and the nested Parser and Cleaner.
         * PUSH_INTENT_REPLY is set as the intent action, not as an extra.
         */
        const val PUSH_INTENT_FOLDER = "PUSH_INTENT_FOLDER"
        const val PUSH_INTENT_SUMMARY = "PUSH_INTENT_SUMMARY"
        const val PUSH_INTENT_CONVERSATIONID = "PUSH_INTENT_CONVERSATIONID"
        const val PUSH_INTENT_MAILID = "PUSH_INTENT_MAILID"
        const val PUSH_INTENT_REPLY = "PUSH_INTENT_REPLY"

        /**
         * Every activity intent built here carries INTENT_HANDLER_ID_VALUE under this key.
         * Cleaner.clean does not remove it.
         */
        private const val EXTRA_INTENT_HANDLER_ID = "INTENT_HANDLER_ID"
        private const val INTENT_HANDLER_ID_VALUE = "NotificationIntentHandler"
    }

    /**
     * One dismiss intent covers the whole list. MessageNotificationCreator sets it as the delete
     * intent of the grouped notification.
     */
    fun createDismissIntent(notifications: List<MessageNotificationData>): PendingIntent {
        val intent: Intent = notificationServiceIntents.createDismissIntent(context, notifications)
        return createServicePendingIntent(SERVICE_REQUEST_CODE, intent)
    }

    fun createSummaryPendingIntent(folderId: FolderIdentifier?): PendingIntent {
        val intent: Intent = createActivityIntent(folderId)
            .putExtra(
                PUSH_INTENT_SUMMARY,
                true
            )
        // The summary flag is what Parser.isSummary checks to tell this intent apart from a
        // single-message content intent.
        return createPendingActivityIntent(ACTIVITY_REQUEST_CODE, intent)
    }

    fun createContentPendingIntent(
        conversationId: String, mailId: String, targetFolderId: FolderIdentifier?
    ): PendingIntent {
        val intent: Intent = createActivityIntent(targetFolderId)
            .putExtra(PUSH_INTENT_CONVERSATIONID, conversationId)
            .putExtra(PUSH_INTENT_MAILID, mailId)
        return createPendingActivityIntent(ACTIVITY_REQUEST_CODE, intent)
    }

    fun createDeleteAction(conversationId: String): NotificationCompat.Action {
        val intent: Intent = createDeleteIntent(conversationId)
        val pendingIntent: PendingIntent = createServicePendingIntent(DELETE_REQUEST_CODE, intent)
        return NotificationCompat.Action(
            R.drawable.ic_trash_outlined,
            context.getString(R.string.message_notification_action_delete),
            pendingIntent
        )
    }

    fun createReplyAction(mailId: String, conversationId: String, targetFolderId: FolderIdentifier?): NotificationCompat.Action {
        // The reply intent is marked by its action, which Parser.isReplyAction compares with the
        // action name. Because the action is part of intent matching, it is kept apart from the
        // content intent as well as by its own request code.
        val intent: Intent = createActivityIntent(targetFolderId).setAction(
            PUSH_INTENT_REPLY
        )
            .putExtra(PUSH_INTENT_MAILID, mailId)
            .putExtra(PUSH_INTENT_CONVERSATIONID, conversationId)
        return NotificationCompat.Action(
            R.drawable.ic_reply_outline,
            context.getString(R.string.message_notification_action_reply),
            createPendingActivityIntent(REPLY_REQUEST_CODE, intent)
        )
    }

    private fun createDeleteIntent(conversationId: String) =
        notificationServiceIntents.createDeleteIntent(context, conversationId)

    private fun createActivityIntent(folderId: FolderIdentifier?): Intent {
        // setFlags replaces any earlier flags rather than adding to them. A null folder stores a
        // null extra, which Parser.getFolder reads back as null.
        return Intent(context, ActivityMain::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra(PUSH_INTENT_FOLDER, folderId?.let { TargetFolder(folderId) })
            .putExtra(EXTRA_INTENT_HANDLER_ID, INTENT_HANDLER_ID_VALUE)
    }

    /**
     * FLAG_CANCEL_CURRENT cancels any matching pending intent, so the new extras take effect.
     * FLAG_IMMUTABLE stops a sender from filling in or changing the wrapped intent.
     */
    private fun createPendingActivityIntent(id: Int, intent: Intent) =
        PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun createServicePendingIntent(id: Int, intent: Intent) =
        PendingIntent.getService(
            context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )


    /**
     * Removes the summary, folder, mail-id and conversation-id extras that Parser reads. The
     * handler-id extra and the action are left as they are.
     */
    class Cleaner {
        fun clean(intent: Intent) {
            removeSummary(intent)
            removeFolder(intent)
            removeMailId(intent)
            removeConversationId(intent)
        }

        fun removeConversationId(intent: Intent) {
            intent.removeExtra(PUSH_INTENT_CONVERSATIONID)
        }

        fun removeMailId(intent: Intent) {
            intent.removeExtra(PUSH_INTENT_MAILID)
        }

        fun removeFolder(intent: Intent) {
            intent.removeExtra(PUSH_INTENT_FOLDER)
        }

        fun removeSummary(intent: Intent) {
            intent.removeExtra(PUSH_INTENT_SUMMARY)
        }

    }

    /**
     * Reads back what the builders above write. Each getter returns null, or false for isSummary,
     * when its extra is absent.
     */
    class Parser {
        fun isReplyAction(actionName: String): Boolean {
            return actionName == PUSH_INTENT_REPLY
        }

        fun isSummary(intent: Intent): Boolean {
            return intent.getBooleanExtra(PUSH_INTENT_SUMMARY, false)
        }

        fun getFolder(intent: Intent): FolderIdentifier? {
            // The typed IntentCompat getter unwraps the stored TargetFolder. It yields null when
            // no folder was set.
            return IntentCompat.getParcelableExtra(intent, PUSH_INTENT_FOLDER, TargetFolder::class.java)?.folderId
        }

        fun getConversationId(intent: Intent): String? {
            return intent.getStringExtra(PUSH_INTENT_CONVERSATIONID)
        }

        fun getMailId(intent: Intent): String? {
            return intent.getStringExtra(PUSH_INTENT_MAILID)
        }
    }
}
