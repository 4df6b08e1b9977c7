/*
 * Carries out notification actions without a screen: dismissing removes the notifications for
 * given mail ids, and deleting moves a conversation to trash. Deletion is one Rx chain: connection
 * check, conversation update, lookup, label change to TRASH, then a stat. The chain is blocked on,
 * so the calling thread waits for it. Errors are logged, shown as a toast on the main thread and
 * returned as false.
 */
package pl.wp.pocztao2.handlers.intent.notification

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.ChangeListingObjectsLabels
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.push.notifications.NotificationHandler
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Example: a null or empty id gives an empty Maybe, which skips the update, lookup, trash and
 * stat, so blockingGet returns its default true. A null from getConversation ends the chain the
 * same way.
 */
class NotificationBackgroundActions(
    private val notificationHandler: NotificationHandler,
    private val connection: Connection,
    private val errorToast: ErrorToast,
    private val statsService: StatsService,
    private val conversationDao: IConversationDao,
    private val changeListingObjectsLabels: ChangeListingObjectsLabels
) {
    /**
     * Null or empty arrays only log an IllegalArgumentException; the !! is reached after the
     * non-empty check.
     */
    fun dismissMessages(mailIds: Array<String>?) {
        if (mailIds.isNullOrEmpty().not()) {
            notificationHandler.removeNotifications(mailIds!!.toList())
        } else {
            logThrowableWithTag(IllegalArgumentException(MISSING_MAIL_IDS))
        }
    }

    // Returns false only when deleting failed with an error; a missing id counts as success.
    fun deleteConversation(conversationId: String?) =
        Completable.fromAction(::checkConnection)
            .andThen(
                Maybe.fromCallable<String> { conversationId?.takeIf { it.isNotEmpty() } })
            .flatMapSingleElement { conversationDao.updateConversation(it).andThen(Single.just(it)) }
            .flatMap { Maybe.fromCallable { conversationDao.getConversation(it) } }
            .flatMap { moveToTrash(it).andThen(Maybe.just(true)) }
            .doOnSuccess(::recordDeleteStat)
            .onErrorResumeNext(Function<Throwable, Maybe<Boolean>> { t ->
                logThrowableWithTag(t, this)

                // The toast runs on the main thread and blockingGet waits for it, so false is
                // returned only after the toast is shown.
                Maybe.fromCallable {
                    errorToast.showErrorToast(t)

                    false
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
            })
            .blockingGet(true)

    /**
     * Wraps the conversation in single-item ChangeLabelsParams that target TRASH with an undefined
     * source folder.
     */
    private fun moveToTrash(conversation: Conversation) =
        changeListingObjectsLabels.changeLabels(ChangeLabelsParams(listOf(conversation), SystemFolderIdentifier.TRASH, ChangeLabelsParams.SourceFolder.Undefined))

    /**
     * Throwing here stops the chain before any DAO work, and the error handler turns it into a
     * log, a toast and false.
     */
    private fun checkConnection() {
        if (connection.isConnected.not()) throw NoConnectionException()
    }

    /**
     * The emitted value is ignored; only the delete event is logged.
     */
    private fun recordDeleteStat(any: Any) {
        statsService.logAnalyticsEvent(STATS_DELETE)
    }
}

const val MISSING_MAIL_IDS = "Missing mailIds"
const val STATS_DELETE = "p_usun"
