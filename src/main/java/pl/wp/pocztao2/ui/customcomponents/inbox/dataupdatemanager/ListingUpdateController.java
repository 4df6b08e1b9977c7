/*
 * Keeps the inbox listing in memory and drives its loading. Requests go to the listing DAO, and
 * the answers come back as EventManager events. onEvent handles those events under a lock on the
 * fragment, the same lock the load and scroll methods take. Each request stores its id in
 * requestId, and listing responses or errors carrying any other id are ignored, so only the latest
 * request is applied. The scroll spot is saved as a first visible row plus a page count; the count
 * becomes the offset of the next full load, and the row is scrolled back to after the answer.
 * Events arrive only after register, and scroll and paging methods need attachRecyclerView first.
 */
package pl.wp.pocztao2.ui.customcomponents.inbox.dataupdatemanager;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged;
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftDeletedResponse;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.SetHighlightPaidResponse;
import pl.wp.pocztao2.data.daoframework.dao.listing.IListingDao;
import pl.wp.pocztao2.data.daoframework.dao.segregator.ISegregatorDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.ListingOffsetsParams;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.extensions.view.RecyclerViewExtensionsKt;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper;
import pl.wp.pocztao2.ui.customcomponents.snackbar.SnackbarHelper;
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.UndoInboxMoveBundle;
import pl.wp.pocztao2.ui.customcomponents.snackbar.bundles.base.AUndoInboxReadUnreadBundle;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.label.LabelUtils;

public final class ListingUpdateController implements IEventListener {

    /**
     * Time in milliseconds of the last reload started by loadMoreIfNeeded, used for its 3-second
     * throttle.
     */
    public long lastRefreshTime;
    public final FragmentMainInbox fragment;
    /**
     * Reassigned in onDataResponse to a subList view of the previous list, so later changes write
     * through to that backing list.
     */
    public List<IListingObject> items = new ArrayList<>();
    /**
     * False while a listing request is outstanding. Paging and auto-reload are refused in that
     * state.
     */
    public boolean loaded = true;
    /**
     * Size of the last page that was not flagged as final. The next final response trims this many
     * items off the end before appending its own.
     */
    public int lastPageSize;
    public final IListingDao listingDao;
    public RecyclerView recyclerView;
    public final ListingPositionState positionState = new ListingPositionState();
    /**
     * Id of the latest listing request, or -1 before any request has been made. Stored as an
     * Integer and compared with equals.
     */
    public Integer requestId = -1;
    public final Set<Enum> subscribedEvents = new HashSet<>();
    public final EventBinder eventBinder = new EventBinder();
    public final ISegregatorDao segregatorDao;
    public final IConversationDao conversationDao;
    /**
     * Set just before a programmatic scroll restore. The scroll listener then ignores one callback
     * for up/down reporting and clears the flag.
     */
    public boolean autoLoadPaused;
    public boolean scrollToTopPending;

    /**
     * Records a loadNextPage call refused because a load was running. runPendingLoad replays it
     * once final data arrives.
     */
    public boolean loadPending;
    /**
     * True when the last response held fewer than 25 items.
     */
    public boolean endOfListing;
    public boolean loading;

    public ListingUpdateController(FragmentMainInbox fragment) {
        this.fragment = fragment;
        // Loads the saved position first, so the first loadListing already asks for the saved page
        // count.
        positionState.load();
        subscribedEvents.add(IListingDao.Events.DATA_RESPONSE);
        subscribedEvents.add(IListingDao.Events.ON_ERROR);
        listingDao = DaoFactory.createListingDao();
        // These EventBinder handlers, like the EventManager events collected here, fire only
        // between register and unregister.
        eventBinder.subscribe(SetHighlightPaidResponse.class, p -> reloadFromPersistence());
        subscribedEvents.add(ISegregatorDao.Events.DATA_RESPONSE);
        subscribedEvents.add(ISegregatorDao.Events.SET_ENABLED_SUCCESSFUL);
        subscribedEvents.add(ISegregatorDao.Events.ON_ERROR);
        subscribedEvents.add(IListingDao.Events.NEW_MESSAGE_RECEIVED);
        subscribedEvents.add(IConversationDao.Events.CONVERSATION_LABEL_CHANGED);
        subscribedEvents.add(IConversationDao.Events.REQUEST_LABEL_CHANGE);
        subscribedEvents.add(IConversationDao.Events.REQUEST_UPDATE_UNREAD_FLAG);
        subscribedEvents.add(IConversationDao.Events.ON_ERROR);
        segregatorDao = DaoFactory.createSegregatorDao();
        conversationDao = DaoFactory.createConversationDao();
        eventBinder.subscribe(DraftDeletedResponse.class, p -> reloadFromPersistence());
        eventBinder.subscribe(DraftSendStatusChanged.class, p -> reloadFromPersistence());
    }

    /**
     * Clears the saved position and flags a jump to the top. restoreScrollPosition carries out the
     * jump after the next data response.
     */
    public void requestScrollToTop() {
        synchronized (fragment) {
            positionState.reset();
            scrollToTopPending = true;
        }
    }

    public final void restoreScrollPosition() {
        // A pending jump to the top wins over a saved position and also cancels that saved
        // restore.
        if (scrollToTopPending) {
            scrollToTopPending = false;
            recyclerView.scrollToPosition(0);
            positionState.setRestorePending(false);
            fragment.onScrolledToTop();
        }
        else {
            // Restores only once, and only when the list is not already at the saved row.
            // Auto-load is paused so the listener does not take the programmatic jump for a user
            // scroll.
            if (RecyclerViewExtensionsKt.getFirstVisiblePosition(recyclerView) != positionState.getPosition() && positionState.isRestorePending()) {
                setAutoLoadPaused(true);
                positionState.setRestorePending(false);
                RecyclerViewExtensionsKt.scrollToPositionWhenDataAvailable(recyclerView, positionState.getPosition());
            }
        }
    }

    public void saveScrollPosition() {
        synchronized (fragment) {
            // Saves enough pages to cover the last visible row, so a reload fetches at least that
            // far before scrolling back.
            int pagesLoaded = getRequiredPageCount();
            positionState.setPageCount(pagesLoaded);
            positionState.setPosition(RecyclerViewExtensionsKt.getFirstVisiblePosition(recyclerView));
            positionState.setRestorePending(true);
            positionState.save();
        }
    }

    public void reloadKeepingPosition() {
        // Saving must come first, because reload clears items and the saved page count sets the
        // reload's offset.
        saveScrollPosition();
        reload();
    }


    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call adds another listener to the given view.
        this.recyclerView.addOnScrollListener(new OnScrollListener(fragment, this, recyclerView));
    }

    public void setAutoLoadPaused(boolean autoLoadPaused) {
        this.autoLoadPaused = autoLoadPaused;
    }

    /**
     * Synchronized on this object, not on the fragment like the other state changes. Setting the
     * flag to true also ends the timed folder-change stats event.
     */
    public final synchronized void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (loaded) {
            StatsHelper.stopAndSendTimedEvent2("a_zmiana_folderu", true);
        }
    }

    /**
     * Example: with label 1 selected, a segregator label counts as visible. With label 3 selected,
     * only target label 3 is visible.
     */
    public final boolean isLabelVisible(final int targetLabel) {
        int labelSelected = ApplicationPoczta.getInstance().getCurrentLabel();
        boolean shouldShow = true;
        // Segregator labels are shown together in the inbox (label 1)
        if (LabelUtils.isSegregatorLabel(targetLabel) && labelSelected == 1) {
            shouldShow = true;
        } else if (targetLabel != labelSelected) {
            shouldShow = false;
        }
        return shouldShow;
    }

    public void register() {
        EventManager.getInstance().registerListener(this);
        eventBinder.register();
    }

    public void unregister() {
        EventManager.getInstance().unregisterListener(this);
        eventBinder.unregister();
    }

    public void reload() {
        loadListing(null);
    }

    /**
     * Builds a new bundle from the caller's one (null from reload) and passes the saved page count
     * as the offset. Items and lastPageSize are cleared before the request, so the answer fills an
     * empty list.
     */
    public final void loadListing(DataBundle bundle) {
        synchronized (fragment) {
            loading = true;
            setLoaded(false);
            endOfListing = false;
            StatsHelper.startTimedEvent2("a_wczytanie_listingu");
            ListingOffsetsParams params = new ListingOffsetsParams();
            params.setOffset(positionState.getPageCount());
            DataBundle actualBundle = new DataBundle(bundle);
            actualBundle.setData(params);
            items.clear();
            lastPageSize = 0;
            requestId = listingDao.request(actualBundle);

        }
    }

    public final void loadMoreIfNeeded() {
        synchronized (fragment) {
            final long currentTime = System.currentTimeMillis();
            final long diff = currentTime - lastRefreshTime;
            // Skips while a load is running, or when a reload started here under 3000 ms ago and
            // the view holds more than one item.
            if ((diff < 3000L
                    && RecyclerViewExtensionsKt.getItemCount(recyclerView) > 1)
                    || !isLoaded()) {
                return;
            }
            int visibleCount = RecyclerViewExtensionsKt.getLastVisiblePosition(recyclerView) -
                    RecyclerViewExtensionsKt.getFirstVisiblePosition(recyclerView) + 1;
            int rvItemCount = RecyclerViewExtensionsKt.getItemCount(recyclerView);

            // Reloads only when every item is on screen. Example: rows 0 to 4 visible with 5 items
            // gives 5 >= 5, so a list too short to scroll still gets refilled.
            if (visibleCount >= rvItemCount) {
                lastRefreshTime = currentTime;
                reload();
            }
        }
    }

    public void refreshFromServer() {
        // The segregator answer arrives later as an event; one flagged as coming from the web
        // service calls refreshAfterSegregatorChange.
        segregatorDao.request(null);
        reload();
    }

    public void reloadFromPersistence() {
        DataBundle bundle = new DataBundle();
        // onDataResponse treats this flag as a final, persistence-only answer and clears items
        // before appending it.
        bundle.addFlag("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");
        loadListing(bundle);
    }

    // Number of 25-item pages needed to reach the last visible position
    public final int getRequiredPageCount() {
        int lastVisiblePosition = RecyclerViewExtensionsKt.getLastVisiblePosition(recyclerView);
        int currentPage = 0;
        // Computes the ceiling of the last visible row divided by 25. Example: 0 gives 0, 24 and
        // 25 give 1, 26 gives 2. A negative position gives 0.
        for (int i = 0; i * 25 < lastVisiblePosition; i++) {
            currentPage++;
        }
        return currentPage;
    }

    public final boolean shouldSkipLoad() {
        // Paging is refused mid-load, on an empty list, or after a short last page.
        return !isLoaded() || items.isEmpty() || endOfListing;
    }

    public final void handleEvent(Enum event, DataBundle data) {
        // Only listing events carry a request id worth checking. A listing event with another id,
        // or with no id, matches none of the branches below and is dropped.
        if (data.has("REQUEST_ID$IAsyncResultsDao")
                && data.get("REQUEST_ID$IAsyncResultsDao").equals(requestId)) {
            if (event == IListingDao.Events.DATA_RESPONSE) {
                onDataResponse(data);
            } else if (event == IListingDao.Events.ON_ERROR) {
                onLoadError(((Exception)data.getData()));
            }
        } else if (event == ISegregatorDao.Events.DATA_RESPONSE) {
            if (data.has("DATA_FROM_WS$ISyncableDao")) {
                refreshAfterSegregatorChange();
            }
        } else if (event == ISegregatorDao.Events.SET_ENABLED_SUCCESSFUL) {
            refreshAfterSegregatorChange();
        } else if (event == ISegregatorDao.Events.ON_ERROR) {
            UtilsUI.handleErrorInFragment((Exception)data.getData(), fragment, false);
        } else if (event == IConversationDao.Events.REQUEST_UPDATE_UNREAD_FLAG) {
            showUndoReadUnread(data);
        } else if (event == IListingDao.Events.NEW_MESSAGE_RECEIVED) {
            reloadKeepingPosition();
        } else if (event == IConversationDao.Events.REQUEST_LABEL_CHANGE) {
            onLabelChangeRequested(data);
        } else if (event == IConversationDao.Events.CONVERSATION_LABEL_CHANGED) {
            onLabelChanged(data);
        } else if (event == IConversationDao.Events.ON_ERROR) {
            // Conversation errors go straight to handleLoadError and leave loaded and loading
            // unchanged, unlike onLoadError.
            handleLoadError((Exception)data.getData());
        }
    }

    public List<IListingObject> findMatchingItems(Iterable<IListingObject> listingObjects) {
        List<IListingObject> result = new ArrayList<>();
        if (Utils.isNotEmpty(this.items)) {
            // Compares local ids pairwise and returns this list's matching objects in the order of
            // the given ones. A repeated input adds the match again, and an empty listing returns
            // an empty list.
            for (IListingObject target : listingObjects) {
                for (IListingObject candidate : this.items) {
                    if (target.getLocalId() == candidate.getLocalId()) {
                        result.add(candidate);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onEvent(Enum event, DataBundle data) {
        // Takes the same fragment lock as the load methods, so event handling never interleaves
        // with them.
        synchronized (fragment) {
            handleEvent(event, data);
        }
    }

    public List<IListingObject> getItems() {
        return items;
    }

    public int getItemCount() {
        synchronized (fragment) {
            try {
                // Returns 0 for a null list and for any exception thrown while reading its size.
                return items != null ? items.size() : 0;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEndOfListing() {
        synchronized (fragment) {
            // Reports false for an empty list even when the last page was short.
            return !items.isEmpty() && endOfListing;
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public boolean isAutoLoadPaused() {
        return autoLoadPaused;
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public Set<Enum> getSubscribedEvents() {
        return subscribedEvents;
    }

    public final void runPendingLoad() {
        if (loadPending) {
            // Cleared before loadNextPage runs, so that call can set it again if it is refused
            // once more.
            loadPending = false;
            loadNextPage();
        }
    }

    public void loadNextPage() {
        synchronized (fragment) {
            if (shouldSkipLoad()) {
                // Only a running load causes a deferral. An empty list or a finished listing is
                // dropped without one.
                if (!isLoaded()) {
                    fragment.showLoadingIndicator();
                    loadPending = true;
                }
                return;
            }

            // With less than one full 25-item page, a full reload that keeps the position replaces
            // paging.
            if (items.size() < 25) {
                reloadKeepingPosition();
                return;
            }

            setLoaded(false);
            // Offsets for the next page are derived from the items already held.
            ListingOffsetsParams offsets = ListingOffsetsParams.fromListingObjects(items);
            DataBundle bundle = new DataBundle();
            bundle.setData(offsets);
            requestId = listingDao.request(bundle);
        }
    }

    public final void handleLoadError(final Exception exception) {
        fragment.hideLoadingIndicator();
        // A missing connection gets its own notice, DataNotModifiedException is silent, and every
        // other error goes to the generic fragment handler.
        if (exception instanceof NoConnectionException) {
            fragment.showNoConnectionInfo();
        } else if (!(exception instanceof DataNotModifiedException)) {
            UtilsUI.handleErrorInFragment(exception, fragment, false);
        }
        if (items.isEmpty()) {
            fragment.refreshList();
        }
    }

    public void updateScrollAnchor() {
        // While a restore is still pending, the saved spot is replaced with the current one, so
        // the restore lands where the user is now.
        if (positionState.isRestorePending()) {
            saveScrollPosition();
        }
    }

    public final void onLabelChangeRequested(final DataBundle data) {
        // Leaves select mode first, since the selected rows may be about to vanish.
        if (!fragment.getListMode().equals(ListModeHelper.LIST_MODE.MODE_NORMAL)) {
            fragment.setListMode(ListModeHelper.LIST_MODE.MODE_NORMAL, true);
        }
        fragment.showLoadingIndicator();
        final ChangeLabelsParams params = (ChangeLabelsParams) data.getData();
        int targetLabel = params.getTargetLabel();
        final List<IListingObject> listingObjects = params.getListingObjects();
        // Items moved out of the current label disappear from the list right away
        if (!isLabelVisible(targetLabel)) {
            for (IListingObject item : listingObjects) {
                int itemSize = getItems().size();
                List<IListingObject> itemList = getItems();
                for (int i = 0; i < itemSize; i++) {
                    IListingObject itemObj = itemList.get(i);
                    // Only the first row with a matching local id is removed. The break also stops
                    // the loop before the shrunken list is indexed past its new end.
                    if (itemObj.getLocalId() == item.getLocalId()) {
                        itemList.remove(itemObj);
                        break;
                    }
                }
            }
            fragment.refreshList();
        }
        conversationDao.changeLabels(params);
    }

    public final void onLabelChanged(final DataBundle data) {
        ChangeLabelsParams params = (ChangeLabelsParams) data.getData();
        // An undo restores rows from persistence while keeping the user's scroll spot.
        if (params.isThisUndoOperation()) {
            saveScrollPosition();
            reloadFromPersistence();
        } else {
            if (Utils.isNotEmpty(params.getListingObjects())) {
                if (isLabelVisible(params.getTargetLabel())) {
                    reloadKeepingPosition();
                } else {
                    // The moved rows are already gone, so the list is only topped up if it no
                    // longer fills the screen.
                    loadMoreIfNeeded();
                    fragment.hideLoadingIndicator();
                }
                UndoInboxMoveBundle snackbarBundle = new UndoInboxMoveBundle(params, fragment);
                // The constructor is given the undo bundle. No call is made on the returned
                // object.
                new SnackbarHelper(snackbarBundle);
            } else {
                reloadKeepingPosition();
            }
        }
    }

    public final void onDataResponse(DataBundle data) {
        Collection<IListingObject> listingObjects = ((Collection<IListingObject>)data.getData());
        // A response counts as final when flagged as from the web service or as persistence-only.
        // Anything else is a preliminary page.
        boolean isDataFromPersistence = data.has("DATA_FROM_WS$ISyncableDao") || data.has("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");

        if (data.has("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao")) {
            items.clear();
            lastPageSize = 0;
        }

        if (isDataFromPersistence) {
            // Drop the previously appended preliminary page before adding the final data
            if (Utils.isNotEmpty(items) && items.size() >= lastPageSize) {
                items = items.subList(0, items.size() - lastPageSize);
            }
            items.addAll(listingObjects);
            fragment.hideLoadingIndicator();
            setLoaded(true);
            loading = false;
            StatsHelper.stopAndSendTimedEvent2("a_wczytanie_listingu", true);
            lastPageSize = 0;
            runPendingLoad();
        } else {
            items.addAll(listingObjects);
            lastPageSize = listingObjects.size();
            // An empty preliminary page keeps the indicator showing while the final answer is
            // awaited.
            if (listingObjects.isEmpty()) {
                fragment.showLoadingIndicator();
            }
        }
        // Applies to both kinds of response. Example: a 12-item page marks the end, a 25-item page
        // does not.
        endOfListing = listingObjects.size() < 25;
        // An empty page arriving on a non-empty list leaves the UI untouched.
        if (items.isEmpty() || Utils.isNotEmpty(listingObjects)) {
            fragment.updateEmptyState();
            fragment.finishRefreshing();
            fragment.refreshList();
        }
        restoreScrollPosition();
    }

    public final void onLoadError(Exception exception) {
        // Reports the load as successful when the error is DataNotModifiedException.
        StatsHelper.stopAndSendTimedEvent2("a_wczytanie_listingu", exception instanceof DataNotModifiedException);
        setLoaded(true);
        loading = false;
        handleLoadError(exception);
    }

    public final void refreshAfterSegregatorChange() {
        // With label 1 shown, segregator changes alter the inbox itself, so it is reloaded in
        // place. Other labels are left to the fragment. The tabs are refreshed in every case.
        if (ApplicationPoczta.getInstance().getCurrentLabel() == 1) {
            reloadKeepingPosition();
        } else {
            fragment.handleSegregatorChange();
        }
        fragment.refreshSegregatorTabs();
    }

    public final void showUndoReadUnread(final DataBundle data) {
        // Null data is ignored. Otherwise the fragment is attached to the bundle before the undo
        // snackbar is shown.
        if (data.getData() != null) {
            AUndoInboxReadUnreadBundle undoInboxReadUnreadBundle = (AUndoInboxReadUnreadBundle) data.getData();
            undoInboxReadUnreadBundle.setFragment(fragment);
            new SnackbarHelper().showUndoReadUnread(undoInboxReadUnreadBundle);
        }
    }
}
