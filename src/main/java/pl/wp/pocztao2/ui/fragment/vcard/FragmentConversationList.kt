/*
 * Each resume starts a load on the fragment's lifecycle scope. The current folder id is read on
 * the IO dispatcher, then the contact's conversations are awaited, and both are kept in fields.
 * getData turns those fields into inbox cells. Every cell needs the folder id, so cells are built
 * only once it and at least one conversation are known. The fragment is also the callback of its
 * cells and of the highlight sheets, and its list has no pull-to-refresh.
 */
package pl.wp.pocztao2.ui.fragment.vcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight
import pl.wp.pocztao2.data.model.pojo.highlights.Highlight
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.domain.conversation.GetConversationsWith
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderId
import pl.wp.pocztao2.statistics.StatsSender
import pl.wp.pocztao2.ui.activity.message.ActivityMessageList
import pl.wp.pocztao2.ui.cells.CellInbox
import pl.wp.pocztao2.ui.cells.CellNoData
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightBottomSheetCallback
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragmentFactory
import pl.wp.pocztao2.utils.UtilsTransitions
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator
import pl.wp.pocztao2.utils.errors.ServerErrorHandler
import pl.wp.pocztao2.utils.image.ImageLoader
import pl.wp.tools.components.XdList
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * The contact card's conversations tab: the conversations of the current main folder that the
 * contact (the KEY_SENDER_MAIL argument) takes part in, loaded on each resume. A conversation
 * opens in the message list, a highlight in its sheet (this fragment its host).
 */
class FragmentConversationList : Hilt_FragmentConversationList(), CellInbox.ICellMailCallback, HighlightBottomSheetCallback {

    @Inject lateinit var currentFolderId: GetCurrentFolderId
    @Inject lateinit var conversationsWith: GetConversationsWith
    @Inject lateinit var downloadsDao: IDownloadsDao
    @Inject lateinit var statsSender: StatsSender
    @Inject lateinit var eventManager: IEventManager
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var incomingDateTextGenerator: IncomingDateTextGenerator
    @Inject lateinit var serverErrorHandler: ServerErrorHandler
    @Inject lateinit var coroutineDispatchers: CoroutineDispatchers

    /**
     * The address is read once in onCreate. A missing argument leaves it null, and the null is
     * passed on to the query as it is.
     */
    private var senderEmail: String? = null
    private var folderId: TypedFolderId? = null
    private var conversations: List<IListingObject> = emptyList()
    /**
     * This is set when the first load ends, whether it succeeded or failed, and is never cleared.
     */
    private var loadFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        senderEmail = arguments?.getString("KEY_SENDER_MAIL")
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume, not only on create, picks up changes made while the fragment
        // was in the background.
        refreshData(true, false)
    }

    override fun getNavigationComponent(): BaseNavigationComponent? = null

    override fun isRefreshEnabled(): Boolean = false

    override fun onListReady(list: XdList) {
        list.setDividerHeight(0)
    }

    /**
     * A failed load shows the error and keeps the conversations loaded before.
     */
    override fun refreshData(isDataUpdatedFromWs: Boolean, isPullToRefresh: Boolean) {
        // The scope is the fragment's lifecycle, so a load still running when the fragment is
        // destroyed is cancelled.
        lifecycleScope.launch {
            try {
                // The folder id is stored before the conversations are fetched. If the fetch then
                // fails, the new folder id is kept alongside the old conversations.
                folderId = withContext(coroutineDispatchers.io) { currentFolderId() }
                conversations = conversationsWith.getNotEmptyConversationsWithEmail(senderEmail).await()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                serverErrorHandler.showError(error, this@FragmentConversationList, false)
            }
            // This point is reached after a success or after a shown error, so the list is rebuilt
            // either way.
            loadFinished = true
            reloadData()
        }
    }

    /**
     * The no-data cell shows only once a load has ended with nothing to show.
     */
    override fun getData(): List<Any?> {
        val folder = folderId
        // Without the folder id no cell can be built, so that case is treated like an empty
        // result.
        if (!isAdded || folder == null || conversations.isEmpty()) {
            return if (isAdded && loadFinished) listOf(CellNoData(getString(R.string.no_conversations))) else emptyList()
        }
        // The same colour is passed for both colour parameters of every cell.
        val subjectColor = ContextCompat.getColor(requireContext(), R.color.primary50)
        return conversations.map {
            CellInbox(
                it, folder, this, incomingDateTextGenerator, downloadsDao, connection, eventManager,
                imageLoader, statsSender, subjectColor, subjectColor,
            )
        }
    }

    /**
     * The list's own item click does nothing; conversations open through onListingClick.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = Unit

    override fun onListingClick(listingObject: IListingObject) {
        val intent = Intent(requireActivity(), ActivityMessageList::class.java)
            .putExtra("TAG_CONVERSATION_LOCAL_ID", listingObject.conversationId)
        startActivity(intent)
        UtilsTransitions.applySlideTransition(requireActivity())
    }

    override fun onListingLongClick(listingObject: IListingObject) = Unit

    /**
     * A tapped attachment opens its conversation rather than the attachment itself.
     */
    override fun onAttachmentClick(attachment: Attachment, forListingObject: IListingObject, attachmentIdx: Int) {
        onListingClick(forListingObject)
    }

    override fun onInvoiceHighlight(invoiceHighlight: InvoiceHighlight) = showHighlight(invoiceHighlight)

    override fun onDeliveryHighlight(deliveryHighlight: DeliveryHighlight) = showHighlight(deliveryHighlight)

    /**
     * A new dialog factory is made for each highlight. The sheet reports back to this fragment
     * through HighlightBottomSheetCallback.
     */
    private fun showHighlight(highlight: Highlight) {
        HighlightDialogFragmentFactory(PaymentDetailsDialogFragmentFactory(), DeliveryDetailsDialogFragmentFactory())
            .show(requireActivity().supportFragmentManager, highlight, this)
    }

    /** The invoice's sheet changed its paid state (a delivery's sheet opened): the conversations are loaded again. */
    override fun onHighlightOpened() = refreshData(true, false)

    override fun onHighlightClosed() = Unit
}
