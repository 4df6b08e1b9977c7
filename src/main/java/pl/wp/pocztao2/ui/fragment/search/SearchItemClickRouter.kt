/*
 * Opens a conversation, or its attachment lightbox, when a search result is clicked. Each click
 * path first refreshes the conversation through the DAO on an io thread, falling back to the
 * stored copy if that fails, then looks up the message, and navigates on the main thread only when
 * both steps succeed; errors are logged and shown as a toast. Two synchronized id sets remember
 * the conversations and messages already handled, so repeat clicks skip that work and the loading
 * dialog until clearCaches empties them. Subscriptions are tied to lifecycle events, and results
 * with code 2 from the message list screen are passed to ConversationOperationIntentFacade.
 */
package pl.wp.pocztao2.ui.fragment.search

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.pocztao2.R
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleObserver
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage
import pl.wp.pocztao2.domain.inbox.SetCurrentFolderForMessage
import pl.wp.pocztao2.extensions.view.isResumed
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.fragment.dialogs.LoadingDialog
import pl.wp.pocztao2.ui.fragment.dialogs.LoadingDialogBuilder
import pl.wp.pocztao2.ui.listing.base.ConversationOperationIntentFacade
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.scriptorium.logThrowable
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers
import java.util.Collections

class SearchItemClickRouter(
        private val activity: AppCompatActivity,
        private val disposableLifecycleObserver: DisposableLifecycleObserver,
        private val conversationDao: IConversationDao,
        private val infoToast: InfoToast,
        private val loadingDialogBuilder: LoadingDialogBuilder,
        private val conversationOperationFacade: ConversationOperationIntentFacade,
        private val setCurrentFolderForMessage: SetCurrentFolderForMessage,
        private val coroutineDispatchers: CoroutineDispatchers
) : DisposableLifecycleOwner {

    /**
     * These sets are written from io threads and read on the main thread, hence the synchronized
     * wrappers. A conversation id is added only after a successful remote update, and a mail id
     * only after its local lookup returns.
     */
    private val loadedConversationIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    private val processedMailIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /**
     * Registration happens at construction, and AndroidX requires registerForActivityResult to be
     * called before the activity is started, so the router must be created early, for example
     * during onCreate.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 2) {
                    openPickedConversation(result)
                }
            }

    override val observer: DisposableLifecycleObserver get() = disposableLifecycleObserver

    fun openSearchConversation(message: SearchMessage) {
        val dialog = createLoadingDialog(message.conversationId, R.string.conversation_loading)
        // The dialog is shown on the subscribing thread because doOnSubscribe sits below
        // subscribeOn, and doFinally dismisses it on completion, on error or on disposal. The
        // conversation step must complete before the message lookup runs.
        val load = ensureConversationLoaded(message.conversationId)
                .andThen(Completable.fromCallable { fetchMessageOnce(message) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog?.show() }
                .doFinally { dialog?.dismissIfShowing() }

        // The subscription is disposed at ON_DESTROY through addDisposableFor; on success the
        // conversation opens focused on the clicked mail.
        addDisposableFor(
                load.subscribeBy(
                        onError = {
                            logThrowable(it)
                            showToast(activity, R.string.conversation_loading_error)
                        },
                        onComplete = { openConversation(activity, message, message.conversationId, message.mailId) }
                ),
                Lifecycle.Event.ON_DESTROY
        )
    }

    /**
     * Uses the same loading chain as openSearchConversation, but on success it opens the lightbox
     * at the given attachment position, and it uses attachment-specific dialog and error texts.
     */
    fun openSearchAttachment(message: SearchMessage, position: Int) {
        val dialog = createLoadingDialog(message.conversationId, R.string.attachment_loading)
        val load = ensureConversationLoaded(message.conversationId)
                .andThen(Completable.fromCallable { fetchMessageOnce(message) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { dialog?.show() }
                .doFinally { dialog?.dismissIfShowing() }

        addDisposableFor(
                load.subscribeBy(
                        onError = {
                            logThrowableWithTag(it, this)
                            showToast(activity, R.string.attachment_loading_error)
                        },
                        onComplete = { openLightbox(activity, position, message.conversationId, message.mailId) }
                ),
                Lifecycle.Event.ON_DESTROY
        )
    }

    /**
     * After clearing, the next click on any result shows the loading dialog and refreshes the
     * conversation again.
     */
    fun clearCaches() {
        loadedConversationIds.clear()
        processedMailIds.clear()
    }

    /**
     * A cached id completes at once without a DAO call. doOnComplete sits before
     * onErrorResumeNext, so a conversation served by the local fallback is not cached, and the
     * next click tries the remote update again.
     */
    fun ensureConversationLoaded(conversationId: String): Completable {
        return if (loadedConversationIds.contains(conversationId)) {
            Completable.complete()
        } else {
            conversationDao.updateConversation(conversationId)
                    .doOnComplete {
                        loadedConversationIds.add(conversationId)
                    }
                    .onErrorResumeNext { throwable ->
                        logThrowableWithTag(throwable, this)
                        // Falls back to the locally stored conversation
                        Completable.fromCallable {
                            MappingRequirements.requireNonNull(conversationDao.getConversation(conversationId))
                        }
                    }
        }
    }

    /**
     * The mail id is recorded only after the lookup returns, so a lookup that throws fails the
     * chain and is retried on the next click.
     */
    fun fetchMessageOnce(message: SearchMessage) {
        if (!processedMailIds.contains(message.mailId)) {
            val msg = MappingRequirements.requireNonNull(conversationDao.getMessage(message.mailId))
            processedMailIds.add(message.mailId)
        }
    }

    /**
     * Returns null for cached conversations, so quick reopenings show no dialog; the callers use
     * safe calls on the result.
     */
    fun createLoadingDialog(conversationId: String, text: Int): LoadingDialog? {
        return if (!loadedConversationIds.contains(conversationId)) {
            loadingDialogBuilder.build(activity, text)
        } else {
            null
        }
    }

    fun openConversation(
            activity: AppCompatActivity,
            message: SearchMessage,
            conversationId: String,
            messageMailId: String?
    ) {
        // Completion arrives asynchronously, so navigation is skipped if the user has left the
        // screen in the meantime.
        if (!activity.isResumed) return
        val intent = createMessageListIntent(activity, message, conversationId, messageMailId)
        // lifecycleScope runs on the main thread, and only setCurrentFolderForMessage is moved to
        // the io dispatcher. The launch waits for it, so the folder is set before the message list
        // opens.
        activity.lifecycleScope.launch {
            withContext(coroutineDispatchers.io) {
                setCurrentFolderForMessage(message)
            }
            activityResultLauncher.launch(intent)
            UtilsTransitions.applySlideTransition(activity)
        }
    }

    fun openLightbox(
            activity: AppCompatActivity,
            indexPhoto: Int,
            conversationId: String,
            messageId: String
    ) {
        // Same resumed check as in openConversation; the lightbox is started without a result
        // callback.
        if (!activity.isResumed) return
        val intent = Intent(activity, ActivityLightbox::class.java).apply {
            putExtra("BUNDLE_TYPE", ActivityLightbox.SourceType.MESSAGE)
            putExtra("BUNDLE_CONVERSATION_LOCAL_ID", conversationId)
            putExtra("BUNDLE_MESSAGE_LOCAL_ID", messageId)
            putExtra("TAG_CONVERSATION_POSITION_PHOTO", indexPhoto)
        }
        activity.startActivity(intent)
        UtilsTransitions.resetFadeTransition(activity)
    }

    private fun openPickedConversation(activityResult: ActivityResult) {
        // A result without data is ignored. The facade is handed a loader that reads the
        // conversation by id from the DAO; the work runs on io and is disposed at ON_PAUSE, and
        // errors are only logged.
        val intent = activityResult.data ?: return
        val observable = conversationOperationFacade.handleOperationResult(intent) { id ->
            Maybe.fromCallable<IListingObject> {
                conversationDao.getConversation(id)
            }
        }.subscribeOn(Schedulers.io())
        addDisposableFor(
                observable.subscribeBy(onError = { logThrowableWithTag(it, this) }),
                Lifecycle.Event.ON_PAUSE
        )
    }

    /**
     * SearchMessage is passed here as the listing object that supplies subject and unread state;
     * the focus extra is omitted when no mail id is given.
     */
    fun createMessageListIntent(
            activity: AppCompatActivity,
            listingObject: IListingObject,
            conversationId: String,
            messageMailId: String?
    ): Intent {
        return Intent(activity, ActivityMessageList::class.java).apply {
            putExtra("TAG_CONVERSATION_LOCAL_ID", conversationId)
            putExtra("TAG_CONVERSATION_SUBJECT", listingObject.subject)
            putExtra("TAG_CONVERSATION_UNREAD", listingObject.isUnread)
            messageMailId?.let { putExtra("FOCUS_MESSAGE_LOCAL_ID", it) }
            putExtra("KEY_OUTER_LISTING_RESULT", true)
        }
    }

    /**
     * Toasts are dropped while the activity is not resumed, which covers errors that arrive after
     * the user has left.
     */
    fun showToast(activity: AppCompatActivity, textRes: Int) {
        if (!activity.isResumed) return
        infoToast.showResMessage(textRes)
    }

    /**
     * Builds a router from the two per-screen values; the remaining constructor dependencies come
     * from the implementation.
     */
    interface ItemClickRouterFactory {
        fun create(
                activity: AppCompatActivity,
                disposableLifecycleObserver: DisposableLifecycleObserver
        ): SearchItemClickRouter
    }
}
