/*
 * Hosts a single conversation screen. The conversation id comes from the launching intent, and a
 * FragmentConversation is placed in the container under the tag "CURRENT_FRAGMENT". When the base
 * class asks for content, the conversation is read from the DAO on an IO thread and handed on the
 * main thread to that fragment, if it is a FragmentMessageList. DAO events are listened to only
 * while the screen is resumed. A missing id or a missing conversation is logged and closes the
 * activity.
 */
package pl.wp.pocztao2.ui.activity.message

import android.content.pm.PackageManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.commons.eventmanager.DataBundle
import pl.wp.pocztao2.commons.eventmanager.IEventListener
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.commons.permissions.PermissionRequestCodes
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.ui.fragment.message.FragmentConversation
import pl.wp.pocztao2.ui.fragment.message.FragmentMessageList
import pl.wp.pocztao2.utils.Utils
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.pocztao2.utils.UtilsUI
import pl.wp.scriptorium.logScriptoriumThrowable

@AndroidEntryPoint
class ActivityMessageList : Hilt_ActivityMessageList(),
    FragmentMessageList.UpdatedListener, IEventListener {

    companion object

    /**
     * Starts as the intent extra and is replaced by the loaded conversation's own id in
     * showConversation, so later reloads use that id.
     */
    var conversationLocalId: String? = null

    @JvmField var mFragmentContainer: FrameLayout? = null
    @JvmField var mButtonPrev: ImageView? = null
    @JvmField var mButtonNext: ImageView? = null

    /**
     * Holds the last loaded result, and is set back to null when a lookup finds nothing.
     */
    private var conversation: Conversation? = null

    @Inject
    lateinit var conversationDao: IConversationDao

    @Inject
    lateinit var eventManager: IEventManager

    override val layoutId: Int
        get() = R.layout.activity_message_list

    override fun finish() {
        super.finish()
        UtilsTransitions.applyFinishTranslationTransition(this)
    }

    override fun showContent() {
        loadConversation()
    }

    /**
     * Reuses a conversation that is already loaded and queries the DAO only when nothing has been
     * loaded yet.
     */
    override fun showEmpty() {
        if (conversation == null) {
            loadConversation()
        } else {
            showConversation()
        }
    }

    override fun onPreNavigationSetup() {
        Utils.setTopNavigationStatusBar(this)
    }

    override fun onPostNavigationSetup() {
        conversationLocalId = intent.getStringExtra("TAG_CONVERSATION_LOCAL_ID")

        // Without an id nothing can be shown, so the run branch logs and finishes. With an id, the
        // listener is registered and the fragment is installed.
        conversationLocalId?.let {
            eventManager.registerListener(this)

            val focusedMessage = intent.getStringExtra("FOCUS_MESSAGE_LOCAL_ID")
            val isFromOuterListingActivity =
                intent.getBooleanExtra("KEY_OUTER_LISTING_RESULT", false)

            val transaction = supportFragmentManager.beginTransaction()
            // The tag lets showConversation find this fragment later. isOpenFromListing negates
            // the extra, so an absent extra, which reads as false, gives true.
            transaction.replace(
                R.id.activity_message_container,
                FragmentConversation.newInstance(
                    updatedListener = this@ActivityMessageList,
                    focusMessageId = focusedMessage,
                    isOpenFromListing = !isFromOuterListingActivity
                ),
                "CURRENT_FRAGMENT"
            )
            transaction.commit()
        } ?: run {
            IllegalArgumentException("No conversation id passed")
                .logScriptoriumThrowable(this)
            finish()
        }
    }

    /**
     * Only ON_ERROR has a branch in onEvent, so the other subscribed events have no effect here.
     */
    override fun getEventTypes(): Set<Enum<*>> {
        return setOf(
            IConversationDao.Events.ON_ERROR,
            IConversationDao.Events.NEXT_CONVERSATION,
            IConversationDao.Events.NEXT_CONVERSATION_NOT_FOUND,
            IConversationDao.Events.PREV_CONVERSATION,
            IConversationDao.Events.PREV_CONVERSATION_NOT_FOUND
        )
    }

    override fun onEvent(pEvent: Enum<*>, pBundle: DataBundle) {
        when (pEvent) {
            // The as? cast passes null when the payload is not an Exception.
            IConversationDao.Events.ON_ERROR ->
                UtilsUI.showException(pBundle.payload as? Exception)
        }
    }

    /**
     * Unregistering here and registering again in onResume limits event delivery to the resumed
     * state.
     */
    override fun onPause() {
        eventManager.unregisterListener(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With firstOrNull, an empty grantResults array counts as not granted. The toast appears
        // only for request codes that PermissionRequestCodes accepts.
        if (grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            if (PermissionRequestCodes.isValidRequestCode(requestCode)) {
                UtilsUI.showToast(R.string.attachment_download_permission_error)
            }
        }
    }

    override fun onResume() {
        eventManager.registerListener(this)
        super.onResume()
    }

    /**
     * Takes the first message's mailId and looks that message up to read its conversationId. The
     * result is null if there is no conversation, no message, or no stored message.
     */
    private fun findConversationIdFromMessages(): String? {
        return conversation?.messages?.firstOrNull()?.mailId?.let {
            conversationDao.getMessage(it)?.conversationId
        }
    }

    /**
     * Tries conversationLocalId first, then the id found through the previous conversation's
     * messages. Optional wraps the result because a Single cannot emit null. The subscription is
     * disposed at ON_STOP.
     */
    private fun loadConversation() {
        val observable: Single<Optional<Conversation>> =
            Single.fromCallable {
                val conversation = conversationLocalId?.let { id ->
                    conversationDao.getConversation(id)
                }
                return@fromCallable Optional.ofNullable(conversation ?: findConversationIdFromMessages()?.let {
                    conversationDao.getConversation(it)
                })
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
            onError = { it.logScriptoriumThrowable(this) },
            onSuccess = {
                conversation = it.orElse(null)
                showConversation()
            }
        ).addDisposableFor(Lifecycle.Event.ON_STOP)
    }

    private fun showConversation() {
        // If the tagged fragment is not a FragmentMessageList, the cast yields null and nothing is
        // passed on.
        conversation?.also {
            conversationLocalId = it.conversationId
            (supportFragmentManager.findFragmentByTag("CURRENT_FRAGMENT")
                    as? FragmentMessageList)?.let { fragment ->
                fragment.setConversation(conversation)
            }
        } ?: run {
            NullPointerException(
                "Conversation with id: $conversationLocalId not found!"
            ).logScriptoriumThrowable(this)
            finish()
        }
    }
}
