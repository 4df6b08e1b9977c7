/*
 * Runs draft requests through operations registered per request class and picks a thread for each.
 * enqueue gives the request a result code and then chooses a route. Background requests go to the
 * thread manager. All others are posted to a HandlerThread shared by every request for the same
 * draft id, so work on one draft runs in order on one thread. The static handlerPool and
 * RequestCounter track how many requests hold each draft thread. acquireHandler and releaseHandler
 * must be paired, and the last release quits the thread.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

import java.util.Map;

import javax.inject.Provider;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao2;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateApiPropertiesOperation;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.ADraftRequest;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.DeleteDraftRequest;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SendDraftRequest;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SyncDraftsWithBackendRequest;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateApiPropertiesRequest;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateComposerPropertiesRequest;
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateUserActionPropertiesRequest;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.pocztao2.domain.draft.model.DraftData;

public class DraftDao extends ASyncableDao2<IDraftPersistenceManager> {
    // One handler thread per draft id, with the number of requests currently using it
    public final static Map<String, Pair<Handler, Integer>> handlerPool = new ArrayMap<>();
    public final Provider sendDraftOperationProvider;
    public final Provider deleteDraftOperationProvider;
    public final Provider composerOperationProvider;
    public final Provider syncOperationProvider;
    public final Provider userActionOperationProvider;
    public final UpdateApiPropertiesOperation.Factory apiPropertiesFactory;

    public DraftDao(IDraftPersistenceManager draftPersistenceManager,
                    ApiManager apiManager,
                    IEventManager eventManager,
                    ThreadManager threadManager,
                    Connection connection,
                    TryToRefreshSessionCallback tryToRefreshSessionCallback,
                    Provider sendDraftOperationProvider,
                    Provider deleteDraftOperationProvider,
                    Provider composerOperationProvider,
                    Provider syncOperationProvider,
                    Provider userActionOperationProvider,
                    UpdateApiPropertiesOperation.Factory apiPropertiesFactory) {
        super(draftPersistenceManager, apiManager, eventManager, threadManager, tryToRefreshSessionCallback, connection);
        this.sendDraftOperationProvider = sendDraftOperationProvider;
        this.deleteDraftOperationProvider = deleteDraftOperationProvider;
        this.composerOperationProvider = composerOperationProvider;
        this.syncOperationProvider = syncOperationProvider;
        this.userActionOperationProvider = userActionOperationProvider;
        this.apiPropertiesFactory = apiPropertiesFactory;
    }

    /**
     * Reads the counter under the class lock that acquireHandler and releaseHandler also take, so
     * it never sees their updates half done.
     */
    public static int getRequestCount(final ADraftRequest request) {
        synchronized (DraftDao.class) {
            return RequestCounter.INSTANCE.getCount(request);
        }
    }

    /**
     * Returns the draft's handler. If none is pooled, it creates and starts a HandlerThread named
     * after the draft id. It raises both the pool's holder count and the request counter. Example:
     * the first call for id "a" stores (handler, 1), and a second call reuses that handler and
     * stores (handler, 2). Pair is immutable, so a new pair is put each time.
     */
    public static Handler acquireHandler(final ADraftRequest request) {
        synchronized (DraftDao.class) {
            String draftId = request.getDraftId();
            Handler result;
            if (handlerPool.get(draftId) == null) {
                HandlerThread handlerThread = new HandlerThread(String.valueOf(draftId));
                handlerThread.start();
                result = new Handler(handlerThread.getLooper());
                handlerPool.put(draftId, Pair.create(result, 1));
            } else {
                Pair<Handler, Integer> hand = handlerPool.get(draftId);
                result = hand.first;
                handlerPool.put(draftId, Pair.create(hand.first, hand.second + 1));
            }
            RequestCounter.INSTANCE.increment(request);
            return result;
        }
    }

    public static boolean hasHandler(String threadName) {
        synchronized (DraftDao.class) {
            return handlerPool.get(threadName) != null;
        }
    }

    /**
     * True while at least one draft thread is pooled. Unlike the other static methods, it reads
     * the pool without the class lock.
     */
    public static boolean hasActiveHandlers() {
        return !handlerPool.isEmpty();
    }

    /**
     * Undoes one acquireHandler for the request's draft. Example: a stored count of 2 becomes 1
     * and the thread stays. At 1, the entry is removed and the looper quit, which ends the thread.
     * The request counter is decremented even when no handler was pooled.
     */
    public static void releaseHandler(final ADraftRequest request) {
        synchronized (DraftDao.class) {
            String draftId = request.getDraftId();
            Pair<Handler, Integer> handlerPair = handlerPool.get(draftId);
            if (handlerPair != null) {
                if (handlerPair.second <= 1) {
                    handlerPool.remove(draftId);
                    // The entry is removed first. A later acquireHandler for this id waits for the
                    // lock and then starts a fresh thread instead of posting to this looper.
                    handlerPair.first.getLooper().quit();
                } else {
                    handlerPool.put(draftId, Pair.create(handlerPair.first, handlerPair.second - 1));
                }
            }
            RequestCounter.INSTANCE.decrement(request);
        }
    }

    public Draft saveDraft(DraftData draftData) {
        return getPersistenceManager().createDraftFromData(draftData);
    }

    public Draft getCurrentDraft() {
        return getPersistenceManager().newDraft();
    }

    public Draft loadDraftById(String id) {
        return getPersistenceManager().selectDraft(id);
    }

    /**
     * True when the counter reports fewer than 2 for this request. dispatchOnHandler checks this
     * before acquireHandler raises the count.
     */
    public boolean isFirstRequest(ADraftRequest request) {
        synchronized (DraftDao.class) {
            return RequestCounter.INSTANCE.getCount(request) < 2;
        }
    }

    /**
     * Runs on the draft's handler thread. The handler is released only after execution, so the
     * thread is not quit while its own request runs.
     */
    public final void completeDraftRequest(final ADraftRequest request) {
        executeSafely(request);
        releaseHandler(request);
    }

    /**
     * Posts the request only when isFirstRequest holds. Otherwise this call neither executes the
     * request nor changes any count.
     */
    public final void dispatchOnHandler(final ADraftRequest request) {
        if (isFirstRequest(request)) {
            acquireHandler(request).post(() -> completeDraftRequest(request));
        }
    }

    /**
     * Runs the request on a thread-manager thread, outside the per-draft pool, so no acquire or
     * release happens.
     */
    public final void executeInBackground(ADaoRequest request) {
        threadManager.execute(() -> processRequest(request));
    }

    public final void processRequest(ADaoRequest request) {
        executeSafely(request);
    }

    /**
     * The request must be an ADraftRequest, since both branches cast it. The result code comes
     * from nextRequestId and is set on the request before dispatch. The same value is then
     * returned to the caller.
     */
    @Override
    public int enqueue(ADaoRequest request) {
        final int resultCode = nextRequestId();
        request.setResultCode(resultCode);

        if (((ADraftRequest) request).runsInBackground())
            executeInBackground(request);
        else
            dispatchOnHandler((ADraftRequest) request);

        return resultCode;
    }

    /**
     * Maps each draft request class to a method that asks its provider for an operation.
     * UpdateApiPropertiesRequest goes through the factory instead.
     */
    @Override
    public void registerOperations() {
        registerOperation(DeleteDraftRequest.class, this::getDeleteDraftOperation);
        registerOperation(SendDraftRequest.class, this::getSendDraftOperation);
        registerOperation(UpdateApiPropertiesRequest.class, this::getUpdateApiPropertiesOperation);
        registerOperation(UpdateComposerPropertiesRequest.class, this::getComposerPropertiesOperation);
        registerOperation(SyncDraftsWithBackendRequest.class, this::getSyncOperation);
        registerOperation(UpdateUserActionPropertiesRequest.class, this::getUserActionOperation);
    }

    private ADaoOperation getSendDraftOperation() {
        return (ADaoOperation) sendDraftOperationProvider.get();
    }

    private ADaoOperation getDeleteDraftOperation() {
        return (ADaoOperation) deleteDraftOperationProvider.get();
    }

    public final ADaoOperation getUpdateApiPropertiesOperation() {
        return apiPropertiesFactory.create(true);
    }

    public final ADaoOperation getComposerPropertiesOperation() {
        return (ADaoOperation) composerOperationProvider.get();
    }

    public final ADaoOperation getSyncOperation() {
        return (ADaoOperation) syncOperationProvider.get();
    }

    public final ADaoOperation getUserActionOperation() {
        return (ADaoOperation) userActionOperationProvider.get();
    }
}
