/*
 * Base for DAOs driven by DataBundles. request stamps a copy of the caller's bundle with a new id
 * and hands it to the ThreadManager. processInBackground checks two marker keys to choose local
 * processing (processRequest), a remote fetch through the sync manager, or both in that order.
 * Exceptions become the subclass's error event, except not-modified and not-expired results, which
 * end quietly.
 */
package pl.wp.pocztao2.data.daoframework.dao.base;

import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;
import pl.wp.pocztao2.exceptions.api.DataNotExpiredException;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * A base class for all Daos capable of performing asynchronous operation
 * and notifying listeners about result by posting an event to IEventManager
 */
public abstract class ASyncableDao implements IAsyncResultsDao {

    /**
     * Static and shared by every subclass, so ids are unique across all such DAOs; nextRequestId
     * guards it with the class lock.
     */
    public static Integer lastRequestId = 0;
    public IEventManager eventManager;
    public ThreadManager threadManager;

    public ASyncableDao(IEventManager eventManager, ThreadManager threadManager) {
        this.eventManager = eventManager;
        this.threadManager = threadManager;
    }

    public static boolean isPersistenceOnly(DataBundle requestSpec) {
        return requestSpec != null && requestSpec.contains("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");
    }

    public static boolean isRemoteOnly(DataBundle requestSpec) {
        return requestSpec != null && requestSpec.contains("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao");
    }

    @Override
    public synchronized int request(DataBundle requestSpec) {

        // The id is returned at once and travels in the background bundle under the
        // REQUEST_ID$IAsyncResultsDao key.
        int requestId = nextRequestId();

        DataBundle requestInstance =
                new DataBundle(requestSpec).put("REQUEST_ID$IAsyncResultsDao", requestId);

        threadManager.execute(() -> processInBackground(requestInstance));
        return requestId;
    }

    public abstract void processRequest(DataBundle requestSpec);

    public abstract Enum getErrorEvent();

    /**
     * Pre-increment, so the first id handed out is 1.
     */
    public Integer nextRequestId() {
        synchronized (ASyncableDao.class) {
            return ++lastRequestId;
        }
    }

    public abstract ISyncManager getSyncManager();

    public void handleError(Exception error, DataBundle requestSpec) {
        // These outcomes send no error event. processInBackground skipped processRequest for
        // remote-only requests, so it runs here; for other requests it has already run.
        if (error instanceof DataNotModifiedException || error instanceof DataNotExpiredException) {
            // Unchanged data: remote-only requests get the persisted data delivered again
            if (isRemoteOnly(requestSpec)) {
                // Called from processInBackground's catch block, so an exception thrown here is
                // not caught again and leaves processInBackground.
                processRequest(requestSpec);
            }
            return;
        }

        if (!(error instanceof NoConnectionException) && !(error instanceof DataNotModifiedException)) {
            ScriptoriumExtensions.logThrowable(error);
        }
        // The error event carries the exception as payload on a bundle built from the request
        // bundle.
        DataBundle errorRequestSpec = new DataBundle(requestSpec).setPayload(error);
        eventManager.dispatchEvent(getErrorEvent(), errorRequestSpec);
    }

    public final void processInBackground(DataBundle requestSpec) {
        try {
            // Remote-only takes precedence when both marker keys are present.
            if (isRemoteOnly(requestSpec)) {
                notifySyncManager(requestSpec);
            } else if (isPersistenceOnly(requestSpec)) {
                processRequest(requestSpec);
            } else {
                // Local data is delivered before the sync manager's fetch starts. An exception in
                // processRequest skips the fetch.
                processRequest(requestSpec);
                notifySyncManager(requestSpec);
            }
        } catch (Exception error) {
            handleError(error, requestSpec);
        }
    }

    public void notifySyncManager(DataBundle requestSpec) {
        ISyncManager syncManager = getSyncManager();

        // With no sync manager, remote fetches do nothing.
        if (syncManager != null)
            syncManager.fetchFromWebService(requestSpec);
    }
}
