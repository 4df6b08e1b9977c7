/*
 * Shows the user's attachments as date-grouped cells, loaded in pages from attachmentsDao.
 * refreshData sends a request tagged with attachmentRequestKey 1 and the current timestamp cursor.
 * Answers come back through onEvent, which passes data to onDataReceived and errors to
 * handleError. onDataReceived stores pages in requests under requestsLock and moves the cursor
 * forward, then posts finishLoad or handleDetached to the handler; both of those, and showError,
 * redraw through reloadData. Taps turn an attachment into one flat index across all pages and open
 * ActivityLightbox at that index.
 */
package pl.wp.pocztao2.ui.fragment.attachments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.config.Settings;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.daoframework.dao.downloads.IDownloadsDao;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.cells.CellAttachmentGrid;
import pl.wp.pocztao2.ui.cells.CellAttachmentList;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderBase;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderList;
import pl.wp.pocztao2.ui.cells.CellAttachmentListSpacer;
import pl.wp.pocztao2.ui.cells.CellNoData;
import pl.wp.pocztao2.ui.customcomponents.OnScrollAttachmentListener;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.utils.SetupMainToolbar;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.XdList;
import pl.wp.tools.components.cells.IXdCell;

public class FragmentAttachments extends Hilt_FragmentAttachments
        implements CellAttachmentListHeaderBase.onAttachmentListButtonActionListener, CellAttachmentGrid.IGridCellClick, IEventListener {

    /**
     * Holds the loaded pages in arrival order. buildCells and onDataReceived lock requestsLock
     * around it, while showError, onItemClick and onClick2 read it without the lock.
     */
    public ArrayList<AttachmentsRequest> requests = new ArrayList<>();
    private final Object requestsLock = new Object();
    /**
     * Time in milliseconds of the last no-connection error or offline swipe; showError uses it to
     * show the no-connection toast at most once per second.
     */
    public long lastErrorTime;
    /**
     * Paging cursor in milliseconds: 0 asks for the first page, otherwise it is the last loaded
     * attachment's incoming date times 1000, so an incoming date of 1234 becomes 1234000.
     */
    public Long timestamp = 0L;
    /**
     * Set by an empty web-service page or a DataNotModifiedException; while true, handleDetached
     * skips reloading the list.
     */
    public boolean notModified;
    /**
     * False from refreshData until a response or error sets it back, and exposed through getIdle.
     */
    public boolean idle = true;
    /**
     * Set by the first web-service answer or by any error; until then buildCells shows no
     * empty-state cell.
     */
    public boolean loaded;

    public IAttachmentsDao attachmentsDao;
    public ImageLoader imageLoader;
    public IEventManager eventManager;
    public SetupMainToolbar toolbar;
    public IDownloadsDao downloadsDao;
    public Connection connection;
    public StatsService statsService;
    public TimeRelatedStatsService timeStatsService;

    @Override
    public void reloadData() {
        // The retry is posted to the handler and repeats until one read completes
        // without a concurrent change.
        try {
            super.reloadData();
        } catch (java.util.ConcurrentModificationException e) {
            // the cells were modified while being read; try again on a later pass
            postOnHandler(this::reloadData);
        }
    }
    @Override
    public void onEvent(Enum eventType, DataBundle data) {
        // Only bundles carrying attachmentRequestKey equal to 1, the value refreshData puts in,
        // belong to this screen; everything else is ignored.
        if (data == null || !data.contains("attachmentRequestKey") || (int) data.get("attachmentRequestKey") != 1) {
            return;
        }

        if (eventType == IAttachmentsDao.Events.USER_ATTACHMENTS_LIST) {
            onDataReceived(data);
        } else if (eventType == IAttachmentsDao.Events.ON_ERROR) {
            handleError(data);
        }
    }

    @Override
    public ArrayList<IXdCell> getData() {
        // Always builds the grid layout, whatever style is stored in Settings.
        return buildCells(false);
    }

    private void handleError(final DataBundle data) {
        Exception ex = (Exception) data.getPayload();

        // Not-modified counts as a successful load for the timing event; any other error counts as
        // a failure.
        timeStatsService.commitEvent("a_wczytanie_zalacznikow", ex instanceof DataNotModifiedException);
        loaded = true;
        postOnHandler(() -> showError(ex));
    }

    public boolean getIdle() {
        return idle;
    }

    /**
     * In list mode the first date of each page gets a header cell and later dates get spacers,
     * each followed by one cell per attachment. In grid mode each date gets a spacer, then one
     * cell per pair of attachments; five items give pairs (0,1), (2,3) and (4,null).
     */
    public final ArrayList<IXdCell> buildCells(boolean useListType) {
        ArrayList<IXdCell> result = new ArrayList<>();


        AttachmentsRequest request;
        // Keeps onDataReceived from adding or removing pages while they are being turned into
        // cells.
        synchronized (requestsLock) {
        for (AttachmentsRequest requ : requests) {
            request = requ;
            if (request != null && request.getData() != null && !request.getData().isEmpty()) {
                boolean first = true;
                if (useListType) {
                    for (String date : request.getAttachmentMap().keySet()) {
                        if (first) {
                            result.add(new CellAttachmentListHeaderList(date, this));
                            first = false;
                        } else {
                            result.add(new CellAttachmentListSpacer(date));
                        }
                        for (Attachment item : request.getAttachmentMap().get(date)) {
                            result.add(new CellAttachmentList(item, imageLoader));
                        }
                    }
                } else {
                    for (String date : request.getAttachmentMap().keySet()) {
                        result.add(new CellAttachmentListSpacer(date));

                        for (int i = 0; i < request.getAttachmentMap().get(date).size(); i++) {
                            // fill list with rows incl 2 columns

                            Attachment even = request.getAttachmentMap().get(date).get(i);
                            // Only even indexes start a grid row; the odd item that follows
                            // becomes that row's second column.
                            if (i % 2 != 1) {
                                if (i + 1 < request.getAttachmentMap().get(date).size()) {
                                    result.add(new CellAttachmentGrid(even,
                                            request.getAttachmentMap().get(date).get(i + 1),
                                            this, getHostActivity(), downloadsDao, eventManager,
                                            imageLoader, connection));
                                } else {
                                    result.add(new CellAttachmentGrid(even,
                                            null,
                                            this, getHostActivity(), downloadsDao, eventManager,
                                            imageLoader, connection));
                                }
                            }
                        }
                    }
                }
            }
        }
        }

        // The empty-state cell is added only after a load has finished, so it never appears before
        // the first answer arrives. getString can throw while the fragment is detached, so the
        // exception is logged instead of propagated.
        if (loaded && result.isEmpty()) {
            try {
                result.add(new CellNoData(getString(R.string.no_attachments)));
            } catch (final Exception e) {
                ScriptoriumExtensions.logError(e, this);
            }
        }
        return result;
    }

    /**
     * Runs on the handler. When the fragment is detached it returns right after stopping the
     * spinner, with nothing redrawn.
     */
    public final void showError(Exception ex) {
        stopRefreshing();

        if (!isAdded())
            return;

        reloadData();
        if (ex instanceof DataNotModifiedException) {
            notModified = true;
        }
        if (ex instanceof NoConnectionException) {
            long now = System.currentTimeMillis();
            // Example: errors at 5000 and 5600 ms give only one toast because 600 is not above
            // 1000. The toast also needs the first page to be missing or empty, and lastErrorTime
            // moves on even when the toast is skipped.
            if ((requests.isEmpty() || requests.get(0).getData() == null || requests.get(0).getData().isEmpty()) &&
                    (now - lastErrorTime) > 1000) {
                UtilsUI.showToast(R.string.no_connection);
            }
            lastErrorTime = now;
        } else {
            UtilsUI.handleException(ex, this, false);
        }
        setIdle(true);
    }

    /**
     * Cached data leaves idle and the spinner alone so the web-service answer can still end the
     * load. A detached fragment is sent through handleError instead; reloadData runs in both
     * cases.
     */
    public final void finishLoad(boolean fromWs, DataBundle data) {
        if (isAdded()) {
            if (fromWs) {
                setIdle(true);
                stopRefreshing();
            }
        } else {
            handleError(data.setPayload(new IllegalStateException("Fragment not attached!2")));
        }
        reloadData();
    }

    public final void onDataReceived(final DataBundle data) {
        // This key marks fresh web-service data; without it the payload is a cached copy.
        boolean fromWs = data.contains("DATA_FROM_WS$ISyncableDao");
        if (fromWs) {
            loaded = true;
            timeStatsService.commitEvent("a_wczytanie_zalacznikow", true);
        }
        final AttachmentsRequest request = (AttachmentsRequest) data.getPayload();
        if (request != null) {
            synchronized (requestsLock) {
            if (requests == null) {
                requests = new ArrayList<>();
            }

            // A web-service page replaces the last stored page, which is its cached copy. A cached
            // page arriving while the cursor is 0 starts a fresh first page and drops every older
            // page.
            if (!requests.isEmpty()) {
                if (fromWs) {
                    //if request already exists on list but we downloaded fresh data from ws, replace request from requests
                    requests.remove(requests.size() - 1);
                } else if (timestamp == 0L) {
                    //if we not set timestamp, it means we will load first page without ws
                    //we do not want to show old data if we have not requested for them
                    requests.clear();
                }
            }
            requests.add(request);

            // The cursor comes from the last attachment of the page just added, so the next
            // refreshData asks for the items that follow it.
            if (Utils.isCollectionNotEmpty(request.getData())) {
                timestamp = (requests.get(requests.size() - 1).getData()
                        .get(requests.get(requests.size() - 1).getData().size() - 1).getIncomingDate()) * 1000L;
            }
            }

            // An empty cached page skips finishLoad, so idle stays false until the web-service
            // answer arrives.
            if (!fromWs && (request.getData() == null || request.getData().isEmpty())) {
                postOnHandler(() -> handleDetached(data));
                return;
            }
            if (fromWs) {
                // An empty web-service page means there is nothing new, which handleDetached then
                // respects.
                notModified = Utils.isCollectionEmpty(request.getData());
            }
            // everything is fine, notify user that we finish
            postOnHandler(() -> finishLoad(fromWs, data));
        } else {
            // A null payload only ends the busy state; nothing is stored or redrawn.
            setIdle(true);
        }
    }

    public final void handleDetached(DataBundle data) {
        if (isAdded()) {
            if (!notModified) { //jeśli nie, to oznacza, że załączniki zniknęły
                reloadData();
            }
        } else
            handleError(data.setPayload(new IllegalStateException("Fragment not attached!2")));
    }

    /**
     * Switches the attachments view to the grid style.
     **/
    public final void onStyleChanged() {
        onGridButtonClick();
    }

    public final synchronized void setIdle(boolean idle) {
        this.idle = idle;
    }

    @Override
    public void onGridButtonClick() {
        // Saves the grid choice in Settings before redrawing.
        Settings.getInstance(getHostActivity()).setUserAttachmentStyle(Settings.USER_ATTACHMENT_STYLE.GRID);

        reloadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregisterListener in onDestroyView, so events arrive only while a view
        // exists.
        eventManager.registerListener(this);

        // Resets the cursor so the first request after the view is created starts from the first
        // page.
        timestamp = 0L;

        toolbar.setup(this, R.drawable.ic_arrow_left, R.string.attachments_toolbar_title);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        eventManager.unregisterListener(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (connection.isConnected()) {
            int savedPosition = 0;

            IXdCell cell = (IXdCell) parent.getAdapter().getItem(position);

            // The cell's getData2 is expected to hold the Attachment; a null result skips opening
            // the lightbox.
            Attachment attachment = (Attachment) cell.getData2();

            if (attachment != null && !requests.isEmpty() && requests.get(0).getData() != null) {
                int addSize = 0;
                // Walks the pages while adding up their sizes until the file URL is found; a
                // negative index means it is not in that page. With pages of 20 and 20 and the
                // file at index 3 of the second page, the result is 23. If it is not found, the
                // index falls back to 0.
                for (int i = 0; i < requests.size(); i++) {
                    savedPosition = addSize + Utils.findAttachmentIndexInRequest(requests.get(i), attachment.getFileUrl());
                    if (savedPosition - addSize >= 0) {
                        break;
                    }
                    addSize += requests.get(i).getData().size();
                }
                if (savedPosition - addSize < 0) {
                    savedPosition = 0;
                }

                Intent intent = new Intent(getHostActivity(), ActivityLightbox.class);
                // Locks the gallery view timer while the lightbox is open; onResume unlocks it.
                timeStatsService.setLockState("v_Galeria", true);
                intent.putExtra("BUNDLE_TYPE", ActivityLightbox.SourceType.ATTACHMENT);
                intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO", savedPosition);
                startActivity(intent);
                UtilsTransitions.resetFadeTransition(getHostActivity());
            }
        } else {
            UtilsUI.showToast(R.string.no_connection);
        }
    }

    @Override
    public void onPause() {
        // Closes the gallery view timing that onResume started.
        timeStatsService.commitEventWithoutResult("v_Galeria");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        statsService.logDotEvent("Galeria");

        timeStatsService.startTimer("v_Galeria");
        timeStatsService.setLockState("v_Galeria", false);

        //after resume we should update all views
        refreshData(true, false);
    }

    @Override
    public void onListButtonClick() {
        reloadData();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        // The top padding clears the status bar and the bottom padding equals the toolbar height.
        contentView.setPadding(0, UtilsUI.getStatusBarHeight(getHostActivity()), 0, getResources().getDimensionPixelSize(R.dimen.toolbar_height));
    }

    @Override
    public synchronized void refreshData(boolean markSeenFlag, final boolean isFromSwipe) {
        if (isFromSwipe && !connection.isConnected()) {
            lastErrorTime = System.currentTimeMillis();
            UtilsUI.showToast(R.string.no_connection);
        }

        setIdle(false);

        // This timer is committed in onDataReceived for web-service data or in handleError.
        timeStatsService.startTimer("a_wczytanie_zalacznikow");

        if (isFromSwipe) {
            timestamp = 0L;
        }

        DataBundle data = new DataBundle();
        // Matches the filter in onEvent.
        data.put("attachmentRequestKey", 1);
        data.put("attachmentTimestamp", timestamp);

        attachmentsDao.request(data);
    }

    @Override
    public Set getEventTypes() {
        // These are the only two event types that onEvent handles.
        Set eventTypes = new HashSet();
        eventTypes.add(IAttachmentsDao.Events.USER_ATTACHMENTS_LIST);
        eventTypes.add(IAttachmentsDao.Events.ON_ERROR);
        return eventTypes;
    }

    @Override
    public void onClick2(Object mItem) {
        int savedPosition = 0;

        Attachment attachment = (Attachment) mItem;

        if (attachment != null && !requests.isEmpty() && requests.get(0).getData() != null) {
            int addSize = 0;
            for (int i = 0; i < requests.size(); i++) {
                savedPosition = addSize + Utils.findAttachmentIndexInRequest(requests.get(i), attachment.getFileUrl());
                if (savedPosition - addSize >= 0) {
                    break;
                }
                addSize += requests.get(i).getData().size();
            }
            if (savedPosition - addSize < 0) {
                savedPosition = 0;
            }
            Intent intent = new Intent(getHostActivity(), ActivityLightbox.class);

            timeStatsService.setLockState("v_Galeria", true);
            intent.putExtra("BUNDLE_TYPE", ActivityLightbox.SourceType.ATTACHMENT);
            intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO", savedPosition);
            startActivity(intent);
            UtilsTransitions.resetFadeTransition(getHostActivity());
        }
    }

    @Override
    public void onListReady(XdList list) {
        list.setDividerHeight(0);
        list.setOnScrollListener(new OnScrollAttachmentListener(this));
        reloadData();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return null;
    }

    @Override
    public void onContentViewLaidOut(final View contentView) {
        // Applies the grid style and redraws once the content view has been laid out.
        onStyleChanged();
    }

}
