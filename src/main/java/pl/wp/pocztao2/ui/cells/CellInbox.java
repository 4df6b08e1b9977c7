/*
 * Builds one conversation row of a mail listing and handles taps on it. The constructor adds the
 * row's elements: the date, the subject and snippet, the participants, the message and draft
 * counts, the outbox marker, a clickable top view, and a horizontal list that shows either one
 * highlight or the attachment thumbnails. Row taps and long taps go to the callback. Tapping a
 * non-image attachment starts a download. It marks the attachment as downloading, registers this
 * cell with the event manager and asks the downloads DAO for the file. The DAO answers through
 * onEvent, which unregisters the cell and opens the file or shows the error.
 */
package pl.wp.pocztao2.ui.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.wp.domain.data.model.SystemFolderIdentifier;
import pl.wp.domain.data.model.listing.RegularFolderId;
import pl.wp.domain.data.model.listing.TypedFolderId;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.highlights.DeliveryHighlight;
import pl.wp.pocztao2.data.model.pojo.highlights.InvoiceHighlight;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.ui.activity.highlights.IHighlightHandler;
import pl.wp.pocztao2.ui.cells.highlights.CellDeliveryHighlight;
import pl.wp.pocztao2.ui.cells.highlights.CellInvoiceHighlight;
import pl.wp.pocztao2.utils.ResourcesUtilsKt;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.pocztao2.utils.file.FileOpener;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.IListDataProvider;
import pl.wp.tools.components.IRefreshable;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.cells.IXdCell;
import pl.wp.tools.components.elements.CellElementGroup;
import pl.wp.tools.components.elements.CellElementListHorizontal;
import pl.wp.tools.components.elements.CellElementText;

/**
 * A single instance serves as the item-click and item-long-click listener for its horizontal list
 * and as the event listener for its own download requests.
 */
public final class CellInbox extends ACell implements AdapterView.OnItemClickListener,
    AdapterView.OnItemLongClickListener,
    IEventListener {

    public final ICellMailCallback callback;

    public final IListingObject listingObject;

    /**
     * Taken from this instance's toString(). It is put into each download bundle as a key, and
     * onEvent ignores any bundle that lacks it, so a cell reacts only to its own downloads.
     */
    public final String tag = CellInbox.this.toString();

    public final TypedFolderId folderId;

    public final IDownloadsDao downloadsDao;

    public final Connection connection;

    public final IEventManager eventManager;

    public final ImageLoader imageLoader;

    public final StatsSender statsSender;

    /**
     * Elements are added in a fixed order: date, titles, counter, outbox marker, top view group,
     * horizontal list. The first colour int paints the subject characters and the second paints
     * the appended snippet.
     */
    public CellInbox(final IListingObject listingObject, final TypedFolderId folderId,
                     final ICellMailCallback callback,
                     final IncomingDateTextGenerator dateTextGenerator,
                     final IDownloadsDao downloadsDao,
                     final Connection connection,
                     final IEventManager eventManager,
                     final ImageLoader imageLoader,
                     final StatsSender statsSender,
                     final int selectedTmaSubjectColorReplacement,
                     final int notSelectedTmaSubjectColorReplacement) {
        super();
        this.listingObject = listingObject;
        this.folderId = folderId;
        this.callback = callback;
        this.downloadsDao = downloadsDao;
        this.connection = connection;
        this.eventManager = eventManager;
        this.imageLoader = imageLoader;
        this.statsSender = statsSender;

        setData(listingObject);
        addElements(new CellElementText(R.id.cell_date, dateTextGenerator.formatSeconds(listingObject.getIncomingDate())));
        setupTitles(selectedTmaSubjectColorReplacement, notSelectedTmaSubjectColorReplacement);

        // The counter shows only when there are at least two messages. For a single message it is
        // INVISIBLE rather than GONE, so its space in the layout stays reserved.
        addElements(new CellElementText(R.id.cell_counter, "" + listingObject.getMessagesCount()).setVisibility(listingObject.getMessagesCount() > 1 ? View.VISIBLE : View.INVISIBLE));
        addElements(CellElementOutboxMarker.createMarker(R.id.outbox_wheel, R.id.outbox_warning, listingObject.getDraftState()));
        addTopViewGroup();
        addHighlightAndAttachmentList(listingObject);
    }


    @Override
    public int getType() {
        return R.layout.cell_conversation_old;
    }

    /**
     * Clears cell_draft_count in two cases: when the listing has no drafts, or when the row is in
     * the system DRAFT folder with zero messages. In every other case with drafts (for example 2
     * drafts and 1 message) the view is returned untouched, keeping whatever setupTitles put
     * there.
     */
    @Override
    public View bindView(View v, LayoutInflater inflater, IRefreshable refreshable) {
        v = super.bindView(v, inflater, refreshable);

        if (listingObject.getDraftsCount() != 0) {
            if (!(folderId instanceof RegularFolderId) ||
                ((RegularFolderId) folderId).getIdentifier() != SystemFolderIdentifier.DRAFT ||
                listingObject.getMessagesCount() != 0) {
                return v;
            }
        }
        ((TextView) v.findViewById(R.id.cell_draft_count)).setText("");

        return v;
    }

    /**
     * Highlights take precedence over attachments. If any invoice or delivery highlight exists,
     * the list shows that highlight and no attachments at all.
     */
    public final void addHighlightAndAttachmentList(final IListingObject listingObject) {
        final boolean hasInvoiceHighlights = Utils.isCollectionNotEmpty(listingObject.getNewestHighlightsCollection().getInvoiceHighlights());
        final boolean hasDeliveryHighlights = Utils.isCollectionNotEmpty(listingObject.getNewestHighlightsCollection().getDeliveryHighlights());
        final boolean highlightsShown = hasInvoiceHighlights || hasDeliveryHighlights;
        // The list is GONE only when attachments are null or empty and there are no highlights. A
        // row with highlights but no attachments still shows the list.
        final boolean hideThumbnailList = (listingObject.getAttachments() == null || listingObject.getAttachments().isEmpty()) && !highlightsShown;

        addElements(new CellElementListHorizontal(R.id.cell_list_horizontal, new IListDataProvider() {

                @Override
                public ArrayList getData() {
                    final ArrayList listCellHorizontal = new ArrayList();
                    listCellHorizontal.add(new CellListHorizontalMargin());
                    if (highlightsShown) {
                        listCellHorizontal.addAll(getHighlightCells());
                    } else {
                        listCellHorizontal.addAll(getAttachmentCells());
                    }
                    listCellHorizontal.add(new CellListHorizontalMargin());
                    return listCellHorizontal;
                }

        // When both kinds exist, the invoice highlight wins. Each factory uses only the first
        // element of its list.
        public final List getHighlightCells() {
            if (hasInvoiceHighlights) {
                return createInvoiceCells(listingObject);
            } else {
                return createDeliveryCells(listingObject);
            }
        }

        // A spacer is added after each attachment except the last, so n attachments give n−1
        // spacers between them.
        public final List getAttachmentCells() {
            final List listCells = new ArrayList();
            if (listingObject.getAttachments() != null) {
                int arraySize = listingObject.getAttachments().size();
                for (int i = 0; i < arraySize; ++i) {
                    if (highlightsShown && i == 0) {
                        listCells.add(new CellListHorizontalSpacer());
                    }
                    // A thumbnail URL longer than one character selects the image cell, which
                    // needs the image loader. A null URL or a one-character URL falls back to the
                    // plain attachment cell.
                    if (((Attachment) listingObject.getAttachments().get(i)).getRawThumbnailUrl() != null && ((Attachment) listingObject.getAttachments().get(i)).getRawThumbnailUrl().length() > 1) {
                        listCells.add(new CellAttachmentImage((Attachment) listingObject.getAttachments().get(i), getImageLoader(CellInbox.this)));
                    } else {
                        listCells.add(new CellAttachment((Attachment) listingObject.getAttachments().get(i)));
                    }
                    if (i != arraySize - 1) {
                        listCells.add(new CellListHorizontalSpacer());
                    }
                }
            }
            return listCells;
        }
        }, this, this).setVisibility(hideThumbnailList ? View.GONE : View.VISIBLE));
    }

    /**
     * Static accessor the anonymous data provider uses to reach this cell's image loader.
     */
    public static ImageLoader getImageLoader(final CellInbox cell) {
        return cell.imageLoader;
    }

    /**
     * Makes the top view group send its clicks and long clicks to the two handlers below.
     */
    public final void addTopViewGroup() {
        addElements(new CellElementGroup(R.id.top_view)
            .setClickListener(CellInbox.this::onTopViewClick)
            .setLongClickListener(CellInbox.this::onTopViewLongClick));
    }

    public final void onTopViewClick(final View v) {
        if (callback != null) {
            callback.onListingClick((IListingObject) getData2());
        }
    }

    /**
     * Returns true even when there is no callback, so the long press is always consumed.
     * onItemLongClick, by contrast, returns false.
     */
    public final boolean onTopViewLongClick(final View v) {
        if (callback != null) {
            callback.onListingLongClick(listingObject);
        }
        return true;
    }

    /**
     * Without mailing info, the snippet is appended after a space and the two colours split at
     * subject.length(). For example, "Hi" and "there" give "Hi there": 0–2 gets the first colour
     * and 2–8 the second. With mailing info only the subject is shown, and the second span covers
     * an empty range.
     */
    public final void setupTitles(final int selectedTmaSubjectColorReplacement,
                             final int notSelectedTmaSubjectColorReplacement) {
        final String subject = listingObject.getSubject();
        final Spannable spannableSubject;
        if (listingObject.getMailingInfo() != null) {
            spannableSubject = new SpannableString(subject);
        } else {
            spannableSubject = new SpannableString(subject + " " + listingObject.getSnippet());
        }

        // A failure while setting the colour spans is logged, and the subject is still added
        // uncoloured.
        try {
            spannableSubject.setSpan(new ForegroundColorSpan(selectedTmaSubjectColorReplacement), 0, subject.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableSubject.setSpan(new ForegroundColorSpan(notSelectedTmaSubjectColorReplacement), subject.length(), spannableSubject.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ScriptoriumExtensions.logTrace(e, this);
        }

        String participants = listingObject.getParticipantsString();
        // The draft label is formatted from the template only when the draft count is positive;
        // otherwise it is an empty string.
        String draftsString = listingObject.getDraftsCount() > 0
            ? ResourcesUtilsKt.getStringWithArgs(R.string.listing_conversation_draft_count_template, listingObject.getDraftsCount() + "") : "";
        // Unread rows get a bold subject and semi-bold participants and draft label. Read rows get
        // plain text.
        if (listingObject.isUnread()) {
            final StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
            final StyleSpan semiBoldStyle;
            // The two-argument StyleSpan with weight 800 is used only on TIRAMISU and later. Older
            // systems reuse the plain bold span, so "semi-bold" equals bold there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                semiBoldStyle = new StyleSpan(Typeface.BOLD, 800);
            } else {
                semiBoldStyle = boldStyle;
            }

            // A draft label appears only when there are both drafts and messages. In that case a
            // comma separator is appended to the participants, so the names and the label read as
            // one list.
            if (hasDraftsAndMessages()) {
                participants += getCallbackContext().getString(R.string.comma_separator);
                final Spannable spannableDraftString = new SpannableString(draftsString);
                spannableDraftString.setSpan(semiBoldStyle, 0, spannableDraftString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                addElements(new CellElementText(R.id.cell_draft_count, spannableDraftString));
            }
            spannableSubject.setSpan(boldStyle, 0, subject.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            addElements(new CellElementText(R.id.cell_subtitle, spannableSubject));

            final Spannable spannableName = new SpannableString(participants);
            spannableName.setSpan(semiBoldStyle, 0, participants.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            addElements(new CellElementText(R.id.cell_title, spannableName));
        } else {
            addElements(new CellElementText(R.id.cell_subtitle, spannableSubject));
            if (hasDraftsAndMessages()) {
                participants += getCallbackContext().getString(R.string.comma_separator);
                addElements(new CellElementText(R.id.cell_draft_count, draftsString));
            }
            addElements(new CellElementText(R.id.cell_title, participants));
        }
    }

    /**
     * Both counts must be positive; 3 drafts and 0 messages gives false.
     */
    public final boolean hasDraftsAndMessages() {
        return listingObject.getDraftsCount() > 0 && listingObject.getMessagesCount() > 0;
    }

    /**
     * Returns null when no callback is set, since the context comes only from the callback.
     */
    private Context getCallbackContext() {
        return (callback != null) ? callback.getContext() : null;
    }

    /**
     * An out-of-range position, or a cell without data, counts as a tap on the whole listing. Data
     * that is present but not an Attachment, such as a highlight cell's, is ignored here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0 && position < parent.getAdapter().getCount() && ((IXdCell) parent.getAdapter().getItem(position)).getData2() != null) {
            final Object data = ((IXdCell) parent.getAdapter().getItem(position)).getData2();
            if (data instanceof Attachment) {
                final Attachment attachment = (Attachment) data;
                // The index is looked up by file URL within the listing's attachments and passed
                // with image clicks.
                final int attachmentIdx = Utils.findAttachmentIndex(listingObject.getAttachments(), attachment.getFileUrl());
                if (attachment.getMimeType() == null || "*/*".equals(attachment.getMimeType())) {
                    attachment.setMimeType(UtilsString.getMimeTypeFromName(attachment.getName()));
                }


                // Image attachments go to the callback. Any other attachment is downloaded only if
                // it has a non-empty file URL and no download for it is already running.
                if (callback != null && attachment.getMimeType() != null && attachment.getMimeType().contains("image")) {
                    callback.onAttachmentClick(attachment, listingObject, attachmentIdx);
                } else if (callback != null && Utils.isNotNullOrEmpty(attachment.getFileUrl())
                    && !attachment.isCurrentlyDownloading()) {
                    // Requests storage permission with request code 21 through the callback's
                    // activity, so the callback must be a Fragment here. The download starts only
                    // when this call returns true.
                    if (Utils.requestStoragePermission(((Fragment) callback).requireActivity(), 21)) {
                        // The flag is set before the request so that repeated taps do not start a
                        // second download. handleDownloadResult clears it on either outcome.
                        attachment.setCurrentlyDownloading(true);
                        // A progress indicator is shown only when online. The decision is stored
                        // as showIndicators so that handleDownloadResult restores the content only
                        // when progress was actually shown.
                        final boolean isNetwork = connection.isConnected();
                        if (isNetwork) {
                            CellAttachment.showProgressHidingContent(getCallbackContext(), view);
                        }

                        // The payload pairs the attachment name with a path. The greedy regex
                        // removes everything up to and including the last match of the host it
                        // names, leaving only the path after it.
                        final DataBundle bundle = new DataBundle()
                            .setPayload(new Pair<>(attachment.getFileUrl().replaceAll("^.*poczta.o2.pl/", ""), attachment.getName()));
                        bundle.putKey(tag);
                        bundle.put("attachment", attachment);
                        bundle.put("cellInboxView", view);
                        bundle.put("showIndicators", isNetwork);

                        // The cell registers before making the request, so the listener is already
                        // in place whenever the DAO fires its response event.
                        eventManager.registerListener(this);
                        downloadsDao.request(bundle);
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onListingClick((IListingObject) getData2());
            }
        }
    }

    /**
     * Hands the long press to the callback but returns false, leaving it unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            callback.onListingLongClick(listingObject);
        }
        return false;
    }

    /**
     * Reads index 0 without checking. The only caller uses it when the invoice list is non-empty.
     */
    public List createInvoiceCells(final IListingObject mailListing) {
        final List listCells = new ArrayList();
        listCells.add(new CellInvoiceHighlight((InvoiceHighlight) mailListing.getNewestHighlightsCollection().getInvoiceHighlights().get(0), callback, statsSender));
        return listCells;
    }

    /**
     * Reads index 0 of the delivery highlights. The caller reaches it whenever there is no invoice
     * highlight, which is also the case when only a delivery highlight exists.
     */
    public List createDeliveryCells(final IListingObject mailListing) {
        final List listCells = new ArrayList();
        listCells.add(new CellDeliveryHighlight((DeliveryHighlight) mailListing.getNewestHighlightsCollection().getDeliveryHighlights().get(0), callback, imageLoader));
        return listCells;
    }

    /**
     * Receives row and attachment events and supplies the Context. The download and result paths
     * also cast it to Fragment.
     */
    public interface ICellMailCallback extends IHighlightHandler {

        void onAttachmentClick(Attachment attachment, IListingObject forListingObject, int attachmentIdx);

        void onListingClick(IListingObject listingObject);

        void onListingLongClick(IListingObject listingObject);

        Context getContext();
    }

    /**
     * Both outcomes clear the downloading flag, so the attachment can be tapped again. They also
     * hide progress if it was shown and act only while the fragment is still added. On success the
     * payload is the downloaded File, opened with the attachment's MIME type. On error the payload
     * is the Exception shown to the user. Failures in either path are only logged.
     */
    private void handleDownloadResult(final DataBundle dataBundle, final boolean success) {
        final boolean showIndicators = (Boolean) dataBundle.get("showIndicators");
        final View cellInboxView = (View) dataBundle.get("cellInboxView");

        if (success) {
            final Attachment attachment = (Attachment) dataBundle.get("attachment");
            if (attachment != null) {
                attachment.setCurrentlyDownloading(false);
            }
            final File fileTmp = (File) dataBundle.getPayload();
            try {
                if (((Fragment) callback).isAdded()) {
                    if (showIndicators) {
                        CellAttachment.showContentHidingProgress(getCallbackContext(), cellInboxView);
                    }
                    new FileOpener().openFile(getCallbackContext(), fileTmp, attachment.getMimeType());
                }
            } catch (Exception e) {
                ScriptoriumExtensions.logTrace(e, this);
            }
        } else {
            final Attachment attachment = (Attachment) dataBundle.get("attachment");
            if (attachment != null) {
                attachment.setCurrentlyDownloading(false);
            }
            try {
                if (((Fragment) callback).isAdded()) {
                    if (showIndicators) {
                        CellAttachment.showContentHidingProgress(getCallbackContext(), cellInboxView);
                    }
                    UtilsUI.showException((Exception) dataBundle.getPayload(), (Fragment) callback, true);
                }
            } catch (final Exception e) {
                ScriptoriumExtensions.logTrace(e, this);
            }
        }
    }

    /**
     * Ignores bundles without this cell's tag. Each matching response or error unregisters the
     * cell, so one registration covers one download.
     */
    @Override
    public void onEvent(final Enum anEnum, final DataBundle dataBundle) {
        if (!dataBundle.contains(tag)) {
            return;
        }

        if (anEnum == IDownloadsDao.Events.DATA_RESPONSE) {
            eventManager.unregisterListener(this);
            handleDownloadResult(dataBundle, true);
        } else if (anEnum == IDownloadsDao.Events.ON_ERROR) {
            eventManager.unregisterListener(this);
            handleDownloadResult(dataBundle, false);
        }
    }

    /**
     * Subscribes to exactly the two download outcomes handled in onEvent.
     */
    @Override
    public Set getEventTypes() {
        Set<Enum> retVal = new HashSet<>();
        retVal.add(IDownloadsDao.Events.DATA_RESPONSE);
        retVal.add(IDownloadsDao.Events.ON_ERROR);
        return retVal;
    }
}
