/*
 * Serves folder listings. request builds a bundle from the caller's bundle, stamps it with a fresh
 * request id and runs the work on the background executor. That work either loads from local
 * storage only, or loads the listing and posts it as a DATA_RESPONSE event. Each new request
 * replaces lastRequestId. handleResponse checks the id after loading, so a bundle with an older id
 * ends in AbortOperationException, which handleError drops silently. finishRequest cancels the
 * sync manager's requests unless the bundle asks to wait for other listing requests.
 */
package pl.wp.pocztao2.data.daoframework.dao.listing;

import java.util.List;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.IListingPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.ListingOffsetsParams;
import pl.wp.pocztao2.data.daoframework.syncmanagers.SyncManagersFactory;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.listing.IListingSyncManager;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.exceptions.AbortOperationException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;

public class ListingDao extends ASyncableDao implements IListingDao {

    /**
     * Id of the most recent request, or null before the first one; checkRequestValid compares each
     * bundle's id against it.
     */
    public Integer lastRequestId;

    public final IListingSyncManager syncManager = SyncManagersFactory.getListingSyncManager();
    public final IListingPersistenceManager persistenceManager = PersistenceManagersFactory.getListingPersistenceManager();

    @Override
    public synchronized int request(final DataBundle bundle) {

        final Integer requestId = nextRequestId();

        // The id and any data or flags that loadListing writes go on this new bundle, not on the
        // object the caller passed.
        final DataBundle requestBundle = new DataBundle(bundle);
        requestBundle.put("REQUEST_ID$IAsyncResultsDao", requestId);

        // Stored before the work starts, so that checkRequestValid aborts only responses whose
        // bundle carries an older id, never this one.
        lastRequestId = requestId;
        // The sync manager gets the same id that the bundle carries.
        syncManager.setRequestId(requestId);

        backgroundExecutor.execute(() -> {
            try {
                // Local-only requests load and finish without posting. Pending requests post a
                // response but skip finishRequest, so sync requests are not cancelled. All other
                // requests do both.
                if (isLocalOnlyRequest(requestBundle)) {
                    loadListing(requestBundle);
                    finishRequest(requestBundle);
                } else if (isPendingRequest(requestBundle)) {
                    handleResponse(requestBundle);
                } else {
                    handleResponse(requestBundle);
                    finishRequest(requestBundle);
                }
            } catch (Exception ex) {
                // Every exception, including the abort from checkRequestValid, reaches handleError
                // on the worker thread.
                handleError(ex, requestBundle);
            }
        });

        // Returned at once, before the background work has run.
        return requestId;
    }

    @Override
    public void handleResponse(final DataBundle bundle) {

        final List<IListingObject> listing = loadListing(bundle);

        // Validation comes after the load, so a stale request still reads storage but never posts
        // its result.
        checkRequestValid(bundle);

        final DataBundle responseBundle = new DataBundle(bundle);
        responseBundle.setData(listing);
        eventManager.post(Events.DATA_RESPONSE, responseBundle);
    }


    @Override
    public Enum getErrorEvent() {
        return Events.ON_ERROR;
    }

    @Override
    public ISyncManager getSyncManager() {
        return syncManager;
    }

    @Override
    public void handleError(Exception ex, DataBundle bundle) {

        if (ex instanceof AbortOperationException) {
            //no exception raised in case of abort exception
            return;
        }

        if (!(ex instanceof NoConnectionException)) {
            //exception does not need to be reported in case when there is no connection
            ScriptoriumExtensions.logException(ex);
        }

        // An abort has already returned, so only other errors reach the base handler,
        // NoConnectionException included.
        super.handleError(ex, bundle);
    }

    @Override
    public void finishRequest(DataBundle bundle) {
        // A bundle flagged to wait leaves pending sync requests alone; the base finishRequest runs
        // either way.
        if (bundle.has("WAIT_FOR_OTHER_LISTING_REQUESTS$IListingDao")) {
            //do nothing
        } else {
            syncManager.cancelRequests();
        }

        super.finishRequest(bundle);
    }

    /**
     * Reads the offsets from the bundle's data and loads that page from persistence, then rewrites
     * the bundle. For folder label id 6 it sets the persistence-only flag; otherwise it stores the
     * offsets back as the bundle's data.
     */
    public final List<IListingObject> loadListing(final DataBundle bundle) {
        final ListingOffsetsParams offsetsParams = getOffsetsParams(bundle);

        final List<IListingObject> listing = persistenceManager.loadListing(offsetsParams);

        if (offsetsParams.getFolderLabelId() == 6) {
            bundle.putFlag("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");
        } else {
            bundle.setData(offsetsParams);
        }

        return listing;
    }


    /**
     * Falls back to a default ListingOffsetsParams when the bundle has no data or holds another
     * type; a failed cast is logged, not thrown.
     */
    public final ListingOffsetsParams getOffsetsParams(final DataBundle bundle) {
        if (bundle.getData() != null) {
            try {
                return (ListingOffsetsParams) bundle.getData();
            } catch (Exception ex) {
                ScriptoriumExtensions.logExceptionFrom(ex, this);
            }
        }

        return new ListingOffsetsParams();
    }


    /**
     * Passes when there is no last id, when the bundle has no id, or when the ids are equal.
     * Example: requests 4 and 5 start, then 4's bundle arrives here; 4 does not equal 5, so it
     * throws.
     */
    public final void checkRequestValid(DataBundle bundle) {
        if (lastRequestId == null || !bundle.has("REQUEST_ID$IAsyncResultsDao")) {
            //ignore, there was no request to validate with
        } else if (bundle.get("REQUEST_ID$IAsyncResultsDao").equals(lastRequestId)) {
            //requests in sync
        } else {
            throw new AbortOperationException("This request is invalid. Finish operations and allow new request to be performed ASAP.");
        }
    }
}
