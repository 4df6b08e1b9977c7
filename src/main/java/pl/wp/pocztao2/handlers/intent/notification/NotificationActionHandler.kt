/*
 * Opens the screen that matches a tapped notification action, using an activity context. A reply
 * action starts the reply screen for the message's mail id. Any other action opens the
 * single-conversation list for its conversation id. Each path logs an analytics event before
 * navigating. A missing id is logged as an IllegalStateException instead.
 */
package pl.wp.pocztao2.handlers.intent.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.activity.ConversationScreenLauncher
import pl.wp.pocztao2.ui.activity.message.ActivityMessage
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.scriptorium.logThrowableWithTag

class NotificationActionHandler(
    private val intentParser: MessageNotificationIntents.Parser,
    private val statsService: StatsService
) {
    /**
     * Returns silently for a non-Activity context.
     */
    fun handleAction(activityContext: Context, action: String?, message: Message) {
        if (activityContext !is Activity) return

        // The early return keeps a reply from also opening the conversation.
        if (isReplyAction(action)) {
            message.mailId?.let { openReply(activityContext, it) }
                ?: logThrowableWithTag(IllegalStateException("message.mailId is null"), this)
            return
        }

        message.conversationId?.let { openConversation(activityContext, it) }
            ?: logThrowableWithTag(IllegalStateException("message.conversationId is null"), this)
    }

    /**
     * A null action is checked as an empty string.
     */
    private fun isReplyAction(action: String?): Boolean =
        intentParser.isReplyAction(action ?: "")

    private fun openConversation(context: Context, conversationId: String) {
        statsService.logAnalyticsEvent(STATS_PAGE_LOAD_FROM_NOTIFICATION)

        // The extra keys are literal strings here, so they must match the ones ActivityMessageList
        // reads.
        val singleConversationIntent = Intent(context, ActivityMessageList::class.java)
            .putExtra("TAG_CONVERSATION_LOCAL_ID", conversationId)
            .putExtra("KEY_OUTER_LISTING_RESULT", true)

        // A context that is a ConversationScreenLauncher starts the intent itself; any other
        // activity uses plain startActivity.
        if (context is ConversationScreenLauncher) context.startActivityForIntent(singleConversationIntent)
        else context.startActivity(singleConversationIntent)
    }

    private fun openReply(context: Context, mailId: String) {
        statsService.logAnalyticsEvent(STATS_REPLY)
        context.startActivity(ActivityMessage.newReplyIntent(context, mailId))
    }
}

/**
 * Event names passed to StatsService.logAnalyticsEvent.
 */
const val STATS_PAGE_LOAD_FROM_NOTIFICATION = "p_wejscie_pojedyncza"
const val STATS_REPLY = "p_odpowiedz"
