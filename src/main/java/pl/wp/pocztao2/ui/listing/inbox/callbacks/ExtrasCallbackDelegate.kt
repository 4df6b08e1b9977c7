/*
 * Handles the callbacks for the extras of inbox list items: highlights, attachments and extra
 * items. bind() must come first, since the fragment and list-mode helper are lateinit. It also
 * binds the file-attachments delegate with the same pair, so attachment clicks forwarded to it see
 * the same fragment. An extra-item click depends on the list mode: normal mode opens a lightbox,
 * select mode toggles selection. A highlight click only records invoice displays, while a
 * long-click opens a highlight dialog when the device is online.
 */
package pl.wp.pocztao2.ui.listing.inbox.callbacks

import android.view.View
import pl.wp.pocztao2.commons.Connection
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment
import pl.wp.pocztao2.data.model.pojo.highlights.Highlight
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.extensions.getHostingActivity
import pl.wp.pocztao2.scriptorium.reportError
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar
import pl.wp.pocztao2.ui.activity.ActivityMain
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox
import pl.wp.pocztao2.ui.activity.lightbox.LightboxActivityIntentFactory
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightDialogFragmentFactory
import pl.wp.pocztao2.ui.listing.base.callbacks.ExtrasCallbacks
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.utils.UtilsTransitions

class ExtrasCallbackDelegate(
    private val connection: Connection,
    private val errorToast: ErrorToast,
    private val highlightDialogFactory: HighlightDialogFragmentFactory,
    private val lightboxActivityIntentFactory: LightboxActivityIntentFactory,
    private val fileAttachmentsCallbacksDelegate: FileAttachmentsCallbacksDelegate,
    private val invoiceDisplayRegistrar: InvoiceHighlightDisplayRegistrar
) : ExtrasCallbacks {

    private lateinit var fragmentMainInbox: FragmentMainInboxV2
    private lateinit var listModeHelper: ListModeHelper

    /**
     * Only InvoiceHighlight is registered with the display registrar; every other highlight type
     * is ignored on click.
     */
    override fun onHighlightClicked(highlight: Highlight) {
        when (highlight) {
            is InvoiceHighlight -> invoiceDisplayRegistrar.register(highlight)
            else -> Unit
        }
    }

    fun bind(fragmentMainInbox: FragmentMainInboxV2, listModeHelper: ListModeHelper) {
        this.fragmentMainInbox = fragmentMainInbox
        this.listModeHelper = listModeHelper

        // Binding here keeps the attachments delegate in step with this one; skipping it would
        // leave that delegate unbound when onAttachmentClicked forwards to it.
        fileAttachmentsCallbacksDelegate.bind(fragmentMainInbox, listModeHelper)
    }

    override fun onAttachmentClicked(
        attachment: Attachment,
        parent: IListingObject,
        view: View?,
        touchedView: View?
    ) {
        fileAttachmentsCallbacksDelegate.onAttachmentClicked(attachment, parent, view, touchedView)
    }

    /**
     * The intent marks its source as CONVERSATION. With a null context nothing opens and an
     * IllegalArgumentException is reported rather than thrown. The elvis branch runs only in that
     * case, because also returns the non-null context.
     */
    private fun openLightbox(listingObject: IListingObject, position: Int) {
        fragmentMainInbox.context?.also {
            val intent = lightboxActivityIntentFactory.createIntent(it, listingObject, position, ActivityLightbox.SourceType.CONVERSATION)
            fragmentMainInbox.startActivity(intent)
        } ?: IllegalArgumentException("Cant't show attachment, context is null").reportError()
    }

    override fun onExtraClicked(listingObject: IListingObject, position: Int) {
        // Modes other than normal and select ignore the click.
        if (listModeHelper.getMode() == ListModeHelper.LIST_MODE.MODE_NORMAL) {
            openLightbox(listingObject, position)
            // The open transition is overridden after startActivity, and only when the fragment
            // still has an activity.
            fragmentMainInbox.activity?.let { UtilsTransitions.overrideOpenTransition(it) }
        } else if (listModeHelper.getMode() == ListModeHelper.LIST_MODE.MODE_SELECT) {
            fragmentMainInbox.toggleSelection(listingObject)
        }
    }

    override fun onHighlightLongClicked(highlight: Highlight) {
        // Offline long-clicks show the no-connection error and open no dialog.
        if (!connection.isConnected) {
            errorToast.showErrorToast(NoConnectionException())
            return
        }

        // The dialog opens only when the hosting activity is ActivityMain, whose
        // supportFragmentManager it needs. Any other host, or none, gets no dialog and no error.
        getHostingActivity(fragmentMainInbox)?.also {
            if (it is ActivityMain) {
                highlightDialogFactory.show(it.supportFragmentManager, highlight, fragmentMainInbox)
            }
        }
    }
}
