/*
 * Shows the user's attachments as a list or as a grid with two items per row, loading them page by
 * page through the injected attachments DAO. requestAttachments sends a bundle tagged with key 1
 * and the last modification timestamp. The DAO answers with an event that onEvent routes to
 * handleAttachments or handleError; these update the shared requests pages under requestsLock and
 * refresh the list on the UI thread. buildCells turns the stored pages into cells, and clicks on
 * list or grid cells compute the attachment's overall index across pages and open the lightbox
 * there. The EventManager registration made in onCreateView is undone in onDestroyView.
 */
package pl.wp.pocztao2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.config.Settings;
import pl.wp.pocztao2.data.daoframework.dao.attachment.IAttachmentsDao;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox;
import pl.wp.pocztao2.ui.cells.CellAttachmentGrid;
import pl.wp.pocztao2.ui.cells.CellAttachmentList;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderBase;
import pl.wp.pocztao2.ui.cells.CellAttachmentListHeaderList;
import pl.wp.pocztao2.ui.cells.CellAttachmentListSpacer;
import pl.wp.pocztao2.ui.cells.CellNoData;
import pl.wp.pocztao2.ui.customcomponents.OnScrollAttachmentListener;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner;
import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigationList;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.tools.components.XdList;
import pl.wp.tools.components.cells.IXdCell;

public class FragmentMainAttachments extends FragmentBaseNavigationList implements CellAttachmentListHeaderBase.onAttachmentListButtonActionListener, CellAttachmentGrid.IGridCellClick, IEventListener {

    /**
     * Filter bar looked up in the host activity and hidden at first, then shown or hidden by the
     * filter menu item; setupFilterTabs fills it, so it must be assigned before that call.
     */
    public LinearLayout filterLayout;

    public IAttachmentsDao attachmentsDao;

    /**
     * Pages of results in arrival order; the click handlers add up page sizes in this order to
     * turn a position within a page into a global index.
     */
    public ArrayList<AttachmentsRequest> requests = new ArrayList<AttachmentsRequest>();
    public boolean filtersVisible = false;
    /**
     * Paging cursor: the modification date of the last attachment in the newest non-empty page. A
     * value of 0 means load from the start, and it makes handleAttachments clear the old pages.
     */
    public Long lastTimestamp = 0L;
    /**
     * False while a request is in flight; it is set back to true by handleError, by a sync answer,
     * or by a null payload.
     */
    public boolean listReady = true;
    /**
     * Set when a sync page comes back empty or the DAO reports DataNotModifiedException; it stops
     * empty non-network answers from showing the loading indicator.
     */
    public boolean dataComplete = false;
    /**
     * Time of the last no-connection toast or error, used to suppress a second toast within 1000
     * ms.
     */
    public long lastNoConnectionTime = 0;
    /**
     * Only after the first result or error does an empty cell list get the "no attachments" cell,
     * so the list does not claim to be empty before any answer has come back.
     */
    public boolean showNoData = false;
    /**
     * Guards requests in buildCells and handleAttachments, which may run on different threads.
     */
    private final Object requestsLock = new Object();

    /**
     * Pobiera załączniki w tle. Wynik przychodzi jako zdarzenie z IAttachmentsDao.
     * @param showNoConnectionToast - czy wyswietlic toast o braku polaczenia z internetem i pobierac od poczatku
     */
    @Override
    public synchronized void requestAttachments(boolean showTip, boolean showNoConnectionToast) {
        // showNoConnectionToast also means restart paging: the toast fires only when offline, and
        // lastTimestamp is reset below.
        if (showNoConnectionToast && !connection.isConnected()) {
            lastNoConnectionTime = System.currentTimeMillis();
            UtilsUI.showToast(R.string.no_connection);
        }
        setListReady(false);

        StatsHelper.startMeasure("a_wczytanie_zalacznikow");
        if (showNoConnectionToast) {
            lastTimestamp = 0L;
        }
        final DataBundle bundle = new DataBundle();
        // The DAO's event bundle carries this key back, and onEvent ignores events without it set
        // to 1.
        bundle.put("attachmentRequestKey", 1);
        // This is 0L on a fresh load; otherwise it is the cursor from the previous page, so the
        // DAO returns the following page.
        bundle.put("attachmentTimestamp", lastTimestamp);

        attachmentsDao.request(bundle);
    }

    @Override
    public void setupList(XdList list) {
        list.setDividerHeight(0);
        // The scroll listener gets this fragment, and the first cells are built right after it is
        // installed.
        list.setOnScrollListener(new OnScrollAttachmentListener(this));

        refreshList();
    }

    @Override
    public void refreshList() {
        // On ConcurrentModificationException the method waits one second and calls itself again,
        // repeating until super.refreshList completes without that exception.
        try {
            super.refreshList();
        } catch (ConcurrentModificationException e) {
            // lista moze byc jeszcze modyfikowana - odczekaj sekunde i sprobuj ponownie
            try {
                Thread.sleep(1000);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            refreshList();
        }
    }

    @Override
    public ArrayList<IXdCell> createCells() {
        // Passing false selects the grid layout in buildCells; the list layout with header cells
        // is built only when true is passed.
        return buildCells(false);
    }

    @Override
    public void onEvent(Enum nameEnum, DataBundle bundle) {
        // A null bundle is dropped, since the request key cannot be checked.
        if (bundle == null) {
            return;
        }

        // Only answers tagged with key 1 are handled, so DAO events carrying another key or none
        // are ignored here.
        if (bundle.containsKey("attachmentRequestKey") && ((int) bundle.get("attachmentRequestKey")) == 1) {
            if (nameEnum == IAttachmentsDao.Events.USER_ATTACHMENTS_LIST) {
                handleAttachments(bundle);
            } else if (nameEnum == IAttachmentsDao.Events.ON_ERROR) {
                handleError(bundle);
            }
        }
    }

    @Override
    public void onGridSelected() {
        // Stores grid as the preferred style, then refreshes so the cells are rebuilt.
        Settings.getInstance(getHostActivity()).setUserAttachmentStyle(Settings.USER_ATTACHMENT_STYLE.GRID);
        listController.refresh();
    }

    @Override
    public void onFilterClick(View v) {
        selectGrid();
    }

    @Override
    public void onListSelected() {
        // Unlike onGridSelected, this only refreshes and stores no style.
        listController.refresh();
    }

    @Override
    public Set<Enum> getObservedEvents() {
        // Lists the two DAO events that onEvent branches on.
        Set<Enum> eventNames = new HashSet<Enum>();
        eventNames.add(IAttachmentsDao.Events.USER_ATTACHMENTS_LIST);
        eventNames.add(IAttachmentsDao.Events.ON_ERROR);
        return eventNames;
    }

    public final void scrollToCenter(final HorizontalScrollView horizontalScrollView, final View item) {
        (new Handler()).post(new Runnable() {
            @Override
            public void run() {
                int vLeft = item.getLeft();
                int vRight = item.getRight();
                int w = horizontalScrollView.getWidth();
                // Scrolling to this x centres the item; for example, an item spanning 300–500 in a
                // 400-wide view gives (300+500-400)/2 = 200, so the viewport spans 200–600 and its
                // centre 400 matches the item's midpoint.
                horizontalScrollView.smoothScrollTo(((vLeft + vRight - w) / 2), 0);
            }
        });
    }

    /**
     * Flattens the pages into cells and skips null or empty pages. With showTip true, each date
     * key adds a header or spacer, then one list cell per attachment; otherwise each key adds a
     * spacer followed by grid cells that hold two attachments each.
     */
    public final ArrayList<IXdCell> buildCells(final boolean showTip) {
        ArrayList<IXdCell> cells = new ArrayList<>();

        synchronized (requestsLock) {
        for (AttachmentsRequest request : requests) {
            if (request == null || request.getData() == null || request.getData().isEmpty()) {
                continue;
            }

            boolean gridHeader = true;
            if (showTip) {
                for (String s : request.getAttachmentMap().keySet()) {
                    // gridHeader is reset for every page, so the first date key of each non-empty
                    // page gets the header cell with the list/grid buttons and later keys get
                    // spacers.
                    if (gridHeader) {
                        cells.add(new CellAttachmentListHeaderList(s, this));
                        gridHeader = false;
                    } else {
                        cells.add(new CellAttachmentListSpacer(s));
                    }

                    for (Attachment attachment : request.getAttachmentMap().get(s)) {
                        cells.add(new CellAttachmentList(attachment));
                    }
                }
            } else {
                for (String attachmentsKeyDate : request.getAttachmentMap().keySet()) {
                    cells.add(new CellAttachmentListSpacer(attachmentsKeyDate));
                    int size = request.getAttachmentMap().get(attachmentsKeyDate).size();
                    for (int i = 0; i < size; i++) {
                        // Only even indices start a cell, and each cell holds items i and i+1; for
                        // example, size 5 gives cells (0,1), (2,3) and (4,null).
                        if (i % 2 == 1) {
                            continue;
                        }
                        cells.add(new CellAttachmentGrid(request.getAttachmentMap().get(attachmentsKeyDate).get(i),
                                (i + 1 < size ? request.getAttachmentMap().get(attachmentsKeyDate).get(i + 1) : null), this, getHostActivity()));
                    }
                }
            }
        }
        }
        if (showNoData && cells.size() == 0) {
            // getString throws when the fragment is not attached; the exception is logged and the
            // list is returned without the no-data cell.
            try {
                cells.add(new CellNoData(getString(R.string.no_attachments)));
            } catch (Exception e) {
                ScriptoriumExtensions.logException(e, this);
            }
        }

        return cells;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_main_attachments, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventManager.getInstance().register(this);
        // A new view restarts paging, so the first page handled afterwards clears any old pages.
        lastTimestamp = 0L;

        // Sets attachmentsDao; this has to happen before onResume calls requestAttachments.
        ApplicationPoczta.getInstance().getAppComponent().inject(this);

        setHasOptionsMenu(true);
        // filterLayout must be found before setupFilterTabs below, which fills it.
        filterLayout = (LinearLayout) getHostActivity().findViewById(R.id.filter_layout);
        filterLayout.setVisibility(View.GONE);
        filterLayout.setBackgroundColor(getResources().getColor(R.color.inbox_toolbar_background));

        Toolbar toolbarMain = (Toolbar) getHostActivity().findViewById(R.id.toolbar_main);
        TextView textViewAttachmentsMonth = (TextView) getHostActivity().findViewById(R.id.textViewAttachmentsMonth);
        DialogSpinner spinnerAttachmentMonth = (DialogSpinner) getHostActivity().findViewById(R.id.spinnerAttachmentMonth);

        // The toolbar is set up only when the host has toolbar_main; in that case the month text
        // view and spinner are used without a null check.
        if (toolbarMain != null) {
            ((AppCompatActivity) getHostActivity()).setSupportActionBar(toolbarMain);
            ((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getHostActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
            textViewAttachmentsMonth.setVisibility(View.VISIBLE);
            spinnerAttachmentMonth.setVisibility(View.GONE);
            textViewAttachmentsMonth.setText(getResources().getText(R.string.attachments_toolbar_title));

            toolbarMain.setNavigationIcon(R.drawable.attachments_24px_white);
        }

        /** ustawienie animowanych filtrów w tabie */
        setupFilterTabs(inflater);

        StatsHelper.registerView("v_Galeria");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventManager.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When offline, a click only shows a toast.
        if (!connection.isConnected()) {
            UtilsUI.showToast(R.string.no_connection);
            return;
        }

        IXdCell xdCell = (IXdCell) parent.getAdapter().getItem(position);
        Attachment attachment = (Attachment) xdCell.getItem();

        // The click is ignored when the cell has no attachment or no first page has loaded.
        if (attachment == null || requests.size() == 0 || requests.get(0).getData() == null) {
            return;
        }
        int photoPositionOnList = 0;
        int itemsSumills = 0;
        int itemPosition = 0;
        // Walks the pages and adds each page's size to itemsSumills until indexOfAttachment finds
        // the URL; with pages of 10 and 8 and the URL at index 3 of the second page, the result is
        // 3 + 10 = 13.
        for (int i = 0; i < requests.size(); i++) {
            itemPosition = Utils.indexOfAttachment(requests.get(i), attachment.getFileUrl()) + itemsSumills;
            if (itemPosition - itemsSumills >= 0) {
                break;
            }
            itemsSumills += requests.get(i).getData().size();
        }
        // If no page yields a non-negative index, the difference is negative after the last page
        // is added, and the position falls back to 0.
        if (itemPosition - itemsSumills < 0) {
            itemPosition = 0;
        }
        photoPositionOnList = itemPosition;

        Intent intent = new Intent(getHostActivity(), ActivityLightbox.class);
        StatsHelper.markTransition("v_Galeria", true);
        intent.putExtra("BUNDLE_TYPE",
                ActivityLightbox.SourceType.ATTACHMENT);
        // The lightbox gets the ATTACHMENT source type, conversation id 0 and the global index
        // computed above.
        intent.putExtra("BUNDLE_CONVERSATION_LOCAL_ID", 0);

        intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO", photoPositionOnList);

        startActivity(intent);
        UtilsTransitions.applyOpenTransition(getHostActivity());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.add_attachment_filter == item.getItemId()) {
            // Toggles the filter bar, switches the item's title between its show and hide strings,
            // and records the state in filtersVisible.
            if (!filtersVisible) {
                item.setTitle(getResources().getString(R.string.attachments_hide_filters));
                filterLayout.setVisibility(View.VISIBLE);
                filtersVisible = true;
            } else {
                item.setTitle(getResources().getString(R.string.attachments_filters));
                filterLayout.setVisibility(View.GONE);
                filtersVisible = false;
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        StatsHelper.stopMeasure("v_Galeria");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsHelper.setScreenName("Galeria");
        StatsHelper.startMeasure("v_Galeria");
        StatsHelper.markTransition("v_Galeria", false);

        // Requests the page after lastTimestamp without resetting the cursor or showing the toast.
        requestAttachments(true, false);
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return null;
    }

    @Override
    public boolean showsNavigation() {
        return true;
    }

    public boolean isListReady() {
        return listReady;
    }

    public final void selectGrid() {
        onGridSelected();
    }

    public final void handleError(final DataBundle bundle) {
        // The payload holds the exception reported by the DAO.
        final Exception exception = (Exception) bundle.getPayload();
        // A not-modified answer counts as a successful load for the measurement.
        StatsHelper.finishMeasure("a_wczytanie_zalacznikow", exception instanceof DataNotModifiedException);
        showNoData = true;
        runOnUi(new Runnable() {

            @Override
            public void run() {
                // finishLoading runs before the isAdded check, so the loading indicator ends even
                // for a detached fragment; the steps after the check do not run then, listReady
                // included.
                finishLoading();
                if (!isAdded()) {
                    return;
                }
                refreshList();
                if (exception instanceof DataNotModifiedException) {
                    // Not-modified means there are no further pages, so dataComplete keeps later
                    // empty answers from showing the loading indicator.
                    dataComplete = true;
                }
                if (!(exception instanceof NoConnectionException)) {
                    UtilsUI.handleError(exception, FragmentMainAttachments.this, false);
                } else {
                    long actualTime = System.currentTimeMillis();
                    boolean isDataListEmpty = requests.size() == 0 || requests.get(0).getData() == null || requests.get(0).getData().isEmpty();
                    // Shows the toast only when no data is shown and the last toast or error was
                    // more than 1000 ms ago; an offline restart toasts in requestAttachments, so a
                    // DAO error arriving within a second does not toast again.
                    if ((actualTime - lastNoConnectionTime) > 1000L && isDataListEmpty) {
                        UtilsUI.showToast(R.string.no_connection);
                    }
                    lastNoConnectionTime = actualTime;
                }
                setListReady(true);
            }
        });
    }

    @Override
    public void setListPadding(View view) {
        // Top padding equals the status bar height and bottom padding the toolbar height, so items
        // can scroll clear of both bars.
        view.setPadding(0, UtilsUI.getStatusBarHeight(getHostActivity()), 0, getResources().getDimensionPixelSize(R.dimen.toolbar_height));
    }

    /**
     * Obsluga otrzymanych zalacznikow
     */
    public final void handleAttachments(final DataBundle bundle) {

        // The presence of this key sets syncFlag, whatever its value; such answers end the
        // measurement as successful and, later in this method, re-enable loading.
        final boolean syncFlag = bundle.containsKey("DATA_FROM_WS$ISyncableDao");
        if (syncFlag) {
            showNoData = true;
            StatsHelper.finishMeasure("a_wczytanie_zalacznikow", true);
        }

        AttachmentsRequest request = (AttachmentsRequest) bundle.getPayload();
        if (request != null) {

            synchronized (requestsLock) {
            // jesli requests nie istnieje, utworz
            if (this.requests == null) {
                this.requests = new ArrayList<>();
            }

            // These steps run before the add, so the new page never sits beside the one it
            // replaces; a non-sync page followed by a sync page leaves one page, not two.
            if (requests.size() > 0) {
                if (syncFlag) {
                    // jesli z syncFlag, to usun ostatni request z listy
                    requests.remove(requests.size() - 1);
                } else if (lastTimestamp == 0L) {
                    // pobieranie od poczatku - wyczysc liste
                    this.requests.clear();
                }
            }

            this.requests.add(request);

            if (Utils.isNotEmpty(request.getData())) {
                // The cursor moves to the modification date of the last item in the page just
                // added, so the next request starts after it; an empty page leaves the cursor
                // unchanged.
                lastTimestamp = requests.get(requests.size() - 1).getData().get(requests.get(requests.size() - 1).getData().size() - 1).getModificationDate();
            }
            }

            // dane z sieci lub niepusta odpowiedz
            if (syncFlag || (request.getData() != null && !request.getData().isEmpty())) {

                if (syncFlag) {
                    // An empty sync page marks the end of the data.
                    dataComplete = Utils.isNullOrEmpty(request.getData());
                }

                // Odblokuj pobieranie
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // For non-sync answers listReady stays false, so only a sync answer or
                            // an error unlocks further loading.
                            if (syncFlag) {
                                setListReady(true);
                                finishLoading();
                            }
                        } else {
                            // A detached fragment is turned into an error, so handleError ends the
                            // measurement as failed and stops the loading indicator.
                            bundle.setPayload(new IllegalStateException("Fragment not attached!2"));
                            handleError(bundle);
                        }

                        refreshList();
                    }
                });
            } else {
                // pusta odpowiedz spoza sieci
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // An empty non-network answer shows the loading indicator while
                            // further data may still arrive, unless dataComplete says there is
                            // none.
                            if (!dataComplete) {
                                showLoading();
                            }
                        } else {
                            bundle.setPayload(new IllegalStateException("Fragment not attached!2"));
                            handleError(bundle);
                        }

                    }
                });
            }
        } else {
            // A null payload only unlocks loading and leaves the pages untouched.
            setListReady(true);
        }
    }

    /**
     * Synchronized on the same monitor as requestAttachments.
     */
    public final synchronized void setListReady(boolean ready) {
        listReady = ready;
    }

    /**
     * Ustawienie animowanych filtrów w tabie
     *
     * @param layoutInflater - niezbędny, by zainflatować layout filtrów
     */
    public final void setupFilterTabs(LayoutInflater layoutInflater) {
        // 1) tworzymy layout z zakładkami
        final HorizontalScrollView hsv = (HorizontalScrollView) layoutInflater.inflate(R.layout.include_fragment_main_attachments_tab_bar, null, false);
        // 2) ustwiamy ustwienia pod potrzeby filtrów z zakładkami
        hsv.setHorizontalScrollBarEnabled(false);
        hsv.setVerticalScrollBarEnabled(false);
        hsv.setFadingEdgeLength(0);
        hsv.setHorizontalFadingEdgeEnabled(false);
        hsv.setVerticalFadingEdgeEnabled(false);
        hsv.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);

        // Clearing first keeps repeated onCreateView calls from stacking several tab bars.
        filterLayout.removeAllViews();
        // 3) dodanie do parenta
        filterLayout.addView(hsv);

        // 4) ustawienie onClick pod zakładki
        final LinearLayout viewStartContainer = (LinearLayout) filterLayout.findViewById(R.id.attachments_tab_container_start); // kontener kliknięcia w start
        final View viewStartActiveIndicator = filterLayout.findViewById(R.id.attachments_start_tab_indicator); // dolna aktywna kreska pod startem
        final TextView viewStart = (TextView) filterLayout.findViewById(R.id.attachments_start_tab_text); // tekst w starcie

        final LinearLayout viewAllContainer = (LinearLayout) filterLayout.findViewById(R.id.attachments_tab_container_all); // kontener kliknięcia w all
        final View viewAllActiveIndicator = filterLayout.findViewById(R.id.attachments_all_tab_indicator);// dolna aktywna kreska pod all
        final TextView viewAllText = (TextView) filterLayout.findViewById(R.id.attachments_all_tab_text);// tekst w all

        final LinearLayout viewEndContainer = (LinearLayout) filterLayout.findViewById(R.id.attachments_tab_container_end);// kontener kliknięcia w end
        final View viewEndActiveIndicator = filterLayout.findViewById(R.id.attachments_end_tab_indicator);// dolna aktywna kreska pod end
        final TextView viewEndText = (TextView) filterLayout.findViewById(R.id.attachments_end_tab_text);// tekst w end

        // Each tab click shows its own indicator with white text, dims the other two tabs and
        // centres itself with scrollToCenter; no tab touches requests or the cell list.
        viewStartContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewStartActiveIndicator.setVisibility(View.VISIBLE);

                viewStart.setTextColor(getResources().getColor(android.R.color.white));
                viewAllActiveIndicator.setVisibility(View.INVISIBLE);
                viewAllText.setTextColor(getResources().getColor(R.color.attachments_tab_text_inactive));
                viewEndActiveIndicator.setVisibility(View.INVISIBLE);
                viewEndText.setTextColor(getResources().getColor(R.color.attachments_tab_text_inactive));
                scrollToCenter(hsv, viewStartContainer);
            }
        });

        viewAllContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewStartActiveIndicator.setVisibility(View.INVISIBLE);
                viewStart.setTextColor(getResources().getColor(R.color.attachments_tab_text_inactive));
                viewAllActiveIndicator.setVisibility(View.VISIBLE);
                viewAllText.setTextColor(getResources().getColor(android.R.color.white));
                viewEndActiveIndicator.setVisibility(View.INVISIBLE);
                viewEndText.setTextColor(getResources().getColor(R.color.attachments_tab_text_inactive));
                scrollToCenter(hsv, viewAllContainer);
            }
        });

        viewEndContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewStartActiveIndicator.setVisibility(View.INVISIBLE);
                viewStart.setTextColor(getResources().getColor(R.color.attachments_tab_text_inactive));
                viewAllActiveIndicator.setVisibility(View.INVISIBLE);
                viewAllText.setTextColor(getResources().getColor(R.color.attachments_tab_text_inactive));
                viewEndActiveIndicator.setVisibility(View.VISIBLE);
                viewEndText.setTextColor(getResources().getColor(android.R.color.white));
                scrollToCenter(hsv, viewEndContainer);
            }
        });
        // 5) domyślnie aktywna zakładka start
        viewStartContainer.callOnClick();
    }

    @Override
    public void onGridCellClick(Object a) {
        // Uses the same global-index computation as onItemClick, but without the connection check.
        Attachment attachment = (Attachment) a;

        if (attachment == null || requests.size() == 0 || requests.get(0).getData() == null) {
            return;
        }

        int photoPositionOnList = 0;
        int itemsSumills = 0;
        int itemPosition = 0;
        for (int i = 0; i < requests.size(); i++) {
            itemPosition = Utils.indexOfAttachment(requests.get(i), attachment.getFileUrl()) + itemsSumills;
            if (itemPosition - itemsSumills >= 0) {
                break;
            }
            itemsSumills += requests.get(i).getData().size();
        }
        if (itemPosition - itemsSumills < 0) {
            itemPosition = 0;
        }
        photoPositionOnList = itemPosition;

        Intent intent = new Intent(getHostActivity(), ActivityLightbox.class);
        StatsHelper.markTransition("v_Galeria", true);
        intent.putExtra("BUNDLE_TYPE",
                ActivityLightbox.SourceType.ATTACHMENT);
        intent.putExtra("BUNDLE_CONVERSATION_LOCAL_ID", 0);

        intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO", photoPositionOnList);

        startActivity(intent);
        UtilsTransitions.applyOpenTransition(getHostActivity());
    }
}
