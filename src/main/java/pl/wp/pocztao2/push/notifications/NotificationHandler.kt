/*
 * Keeps pending new-message notifications keyed by mail id and republishes the whole set through
 * MessageNotifier each time a new message arrives, so the shown notification covers all pending
 * mails. The public methods are synchronized on the instance. Each incoming message also starts a
 * background chain that refreshes its conversation, then the folder counters, and then dispatches
 * a NEW_MESSAGE_RECEIVED event.
 */
package pl.wp.pocztao2.push.notifications

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxCompletable
import pl.wp.domain.feature.folders.RefreshFoldersCounters
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.conversation.ConversationDao
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.push.MessageNotificationData
import pl.wp.pocztao2.push.notifications.channels.Channel
import pl.wp.pocztao2.push.notifications.message.MessageNotifier
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Notification service of the application that is responsible for displaying notifications.
 */
@Singleton
class NotificationHandler @Inject constructor(
    private val sessionManager: Provider<SessionManager>,
    private val messageNotifier: MessageNotifier,
    private val eventManager: IEventManager,
    private val areNotificationsAllowed: AreNotificationsAllowed,
    private val conversationDao: ConversationDao,
    private val refreshFoldersCounters: RefreshFoldersCounters,
    private val coroutineDispatchers: CoroutineDispatchers
) {

    /**
     * Maps mail id to notification data. Entries stay until they are cleared or removed, so each
     * notifyMessages call includes every earlier pending message.
     */
    private val pendingNotifications = Collections.synchronizedMap(mutableMapOf<String, MessageNotificationData>())

    /**
     * Clears pending notifications and contents of the notification panel.
     */
    @Synchronized
    fun clearNotifications() {
        pendingNotifications.clear()
        messageNotifier.dismissAll()
    }

    /**
     * Removes notifications for the given messages.
     * It does not remove notifications from the notification panel - only pending ones to be updated.
     */
    @Synchronized
    fun removeNotifications(mailIds: List<String>) {
        // Removing through the keys view drops the matching map entries, and ids that are not
        // present are ignored.
        pendingNotifications.keys.removeAll(mailIds.toSet())
    }

    /**
     * Shows a notification regarding a new message received.
     */
    @Synchronized
    fun showMessageNotification(message: MessageNotificationData?) {
        message ?: return
        // Without a SessionManager the login check is skipped. With one, a missing stored login
        // returns from the whole method, so the conversation refresh is skipped too.
        sessionManager.get()?.let { sessionManager ->
            if (!sessionManager.hasStoredLogin()) return
        }
        if (areNotificationsAllowed.isAllowed(Channel.MESSAGE.id)) {
            // putIfAbsent returns null only for a new mail id, so a repeated push for the same
            // mail is logged instead of notifying again.
            pendingNotifications.putIfAbsent(message.mailId, message).let { currentNotification ->
                if (currentNotification == null) {
                    messageNotifier.notifyMessages(pendingNotifications.values.toList(), null)
                } else {
                    logThrowableWithTag(IllegalStateException("Notification already in array, with mailId: ${message.mailId}"), this)
                }
            }
        }
        // This runs even when notifications are not allowed, so the data refresh does not depend
        // on notification settings.
        message.conversationId?.let(::refreshConversation)
    }

    private fun refreshConversation(conversationId: String) {
        // Counter refresh errors are swallowed by onErrorComplete, so the event still fires. A
        // failure in updateConversation skips both later steps and is only logged.
        conversationDao.updateConversation(conversationId = conversationId)
            .andThen(rxCompletable(coroutineDispatchers.io) { refreshFoldersCounters.refresh() }.onErrorComplete())
            .andThen(Completable.fromAction { notifyNewMessageReceived() })
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ::logSubscriptionError)
    }

    private fun logSubscriptionError(throwable: Throwable) = logThrowableWithTag(throwable, this)

    private fun notifyNewMessageReceived() {
        eventManager.dispatchEvent(
            IConversationDao.Events.NEW_MESSAGE_RECEIVED,
            DataBundle()
        )
    }
}
