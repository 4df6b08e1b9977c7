/*
 * Handles a tapped message-notification intent by first setting the current folder and then acting
 * on the intent. The folder comes from the intent, or else from an asynchronous lookup of the
 * current main folder. A summary intent is reported to the caller's callback and cleaned up. Any
 * other intent has its conversation loaded behind a loading dialog, and the message is handed to
 * the action handler. Rx subscriptions are registered through the delegated lifecycle owner, which
 * disposes them at ON_STOP.
 */
package pl.wp.pocztao2.handlers.intent.notification

import android.content.Context
import android.content.Intent

import androidx.lifecycle.Lifecycle

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.rx2.rxSingle

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.utils.toFolderIdentifier
import pl.wp.domain.feature.folders.GetCurrentMainFolderId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.messages.Message
import pl.wp.pocztao2.domain.inbox.SetCurrentFolderId
import pl.wp.pocztao2.handlers.intent.IntentDelegate
import pl.wp.pocztao2.handlers.intent.base.IntentHandler
import pl.wp.pocztao2.push.notifications.NotificationStatsSender
import pl.wp.pocztao2.push.notifications.message.MessageNotificationIntents
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.ui.fragment.dialogs.LoadingDialogBuilder
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.scriptorium.logWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Delegates DisposableLifecycleOwner to the injected owner, which is what makes addDisposableFor
 * available on the subscriptions below.
 */
class NotificationIntentHandler(
    private val disposableLifecycleOwner: DisposableLifecycleOwner,
    private val context: Context,
    private val statsService: StatsService,
    private val cleanupDelegate: NotificationIntentCleanupDelegate,
    private val conversationDao: IConversationDao,
    private val messageIntentParser: MessageNotificationIntents.Parser,
    private val notificationStatsSender: NotificationStatsSender,
    private val notificationActionHandler: NotificationActionHandler,
    private val setCurrentFolderId: SetCurrentFolderId,
    private val loadingDialogBuilder: LoadingDialogBuilder,
    private val infoToast: InfoToast,
    private val getCurrentMainFolderId: GetCurrentMainFolderId,
    private val coroutineDispatchers: CoroutineDispatchers,
) : IntentHandler, DisposableLifecycleOwner by disposableLifecycleOwner {

    /**
     * The current folder is set, or its lookup has at least been tried, before handleIntent runs
     * on either path.
     */
    override fun handle(intent: Intent, notify: IntentDelegate.Callback?) {
        val maybeFolderId = messageIntentParser.getFolder(intent)

        if (maybeFolderId == null) {
            // No folder in the intent: fall back to the current main folder
            rxSingle(coroutineDispatchers.default) {
                // The lookup runs on the default coroutine dispatcher. toCompletable drops the
                // mapped value, so only completion or failure matters. Both outcomes call
                // handleIntent on the main thread, so a failed lookup still handles the intent,
                // with the folder left unchanged.
                getCurrentMainFolderId.getMainFolderId()
            }
                .map { setCurrentFolder(it) }
                .toCompletable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        it.logWithTag(this)
                        handleIntent(intent, notify)
                    },
                    onComplete = { handleIntent(intent, notify) }
                )
                .addDisposableFor(Lifecycle.Event.ON_STOP)
        } else {
            // When the intent carries a folder, it is set and handled synchronously on the calling
            // thread.
            setCurrentId(maybeFolderId)
            handleIntent(intent, notify)
        }
    }

    /**
     * Stats are sent on both branches as soon as handling starts, before the asynchronous
     * conversation load has finished.
     */
    private fun handleIntent(intent: Intent, notify: IntentDelegate.Callback?) {
        if (isNotificationIntent(intent)) {
            notifyCallback(notify)
            cleanup(intent)
        } else {
            loadConversationWithDialog(intent)
        }

        notificationStatsSender.send()
    }

    /**
     * The dialog is shown before subscribing and dismissed on both error and success. Cleanup runs
     * only after a successful load, so a failed load leaves the intent uncleaned and shows an
     * error toast instead.
     */
    private fun loadConversationWithDialog(intent: Intent) {
        val dialog = loadingDialogBuilder.build(context, R.string.conversation_loading)
        dialog.show()

        val disposable = loadMessage(intent)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    dialog.dismissIfShowing()
                    it.logWithTag(this)

                    infoToast.showResMessage(R.string.conversation_loading_error)
                },
                onSuccess = { message ->
                    dialog.dismissIfShowing()
                    notificationActionHandler.handleAction(context, intent.action, message)

                    cleanup(intent)
                }
            )

        // If the screen stops before the load finishes, the subscription is disposed and neither
        // callback runs.
        disposable.addDisposableFor(Lifecycle.Event.ON_STOP)
    }

    private fun isNotificationIntent(intent: Intent): Boolean = messageIntentParser.isSummary(intent)

    /**
     * With a null callback, no analytics event is logged and nothing is notified.
     */
    private fun notifyCallback(notify: IntentDelegate.Callback?) {
        if (notify != null) {
            statsService.logAnalyticsEvent("p_wejscie_grupa")
            notify.onHandleAction(1)
        }
    }

    private fun cleanup(intent: Intent) {
        cleanupDelegate.handleCleanup(intent)
    }

    /**
     * Identifier extraction runs inside fromCallable, so anything it throws reaches onError
     * instead of the caller. The conversation is then refreshed by the first identifier, and the
     * message is read by the second. A failed cast also surfaces as onError.
     */
    private fun loadMessage(intent: Intent): Single<Message> = Single.fromCallable { extractIdentifiers(intent) }
        .flatMap { loadConversation(it) }
        .map {
            conversationDao.getMessage(it) as Message
        }

    /**
     * The extractors turn empty strings into null, so a missing value and an empty one both reach
     * requireNonEmpty as null.
     */
    private fun extractIdentifiers(intent: Intent): Pair<String, String> = MappingRequirements.requireNonEmpty(extractMailId(intent)) to MappingRequirements.requireNonEmpty(extractThreadId(intent))

    /**
     * The Completable must finish before threadId is emitted, so the message is read only after
     * the update succeeds.
     */
    private fun loadConversation(identifiers: Pair<String, String>): SingleSource<String> {
        val (mailId, threadId) = identifiers
        return conversationDao.updateConversation(mailId)
            .andThen(Single.just(threadId))
    }

    /**
     * The parser's conversation id becomes the first element of the pair, which updateConversation
     * receives as mailId.
     */
    private fun extractMailId(intent: Intent): String? = messageIntentParser.getConversationId(intent)?.takeIf { it.isNotEmpty() }

    /**
     * The parser's mail id becomes the second element of the pair, which is used to read the
     * message from the DAO.
     */
    private fun extractThreadId(intent: Intent): String? = messageIntentParser.getMailId(intent)?.takeIf { it.isNotEmpty() }

    private fun setCurrentFolder(mainFolderId: MainFolderIdentifier) {
        setCurrentFolderId(
            RegularFolderId.from(mainFolderId.toFolderIdentifier())
        )
    }


    private fun setCurrentId(maybeFolderId: FolderIdentifier) {
        setCurrentFolderId(
            RegularFolderId.from(maybeFolderId.toFolderIdentifier())
        )
    }


    companion object
}
