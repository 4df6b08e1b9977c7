/*
 * Runs typed DAO requests through registered operations and delivers their responses in one of
 * three ways. Subclasses map request classes to operation factories in registerOperations.
 * executeOperation builds an operation, dispatches any cached response from beforeExecute, then,
 * when connected, dispatches the remote response from afterExecute. Routing depends on what the
 * request carries: an RxJava emitter (observe, toMaybe), a DaoSyncResponse (sendSync), or neither,
 * in which case the event manager posts the response (enqueue). handleError turns any exception
 * into an error response that is routed the same way.
 */
package pl.wp.pocztao2.data.daoframework.dao.base;

import androidx.collection.ArrayMap;

import io.reactivex.Emitter;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.atomic.AtomicInteger;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.DaoSyncResponse;
import pl.wp.pocztao2.data.daoframework.dao.base.helpers.IDaoOperationFactory;
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.scriptorium.ScriptoriumExtensions;

public abstract class AAsyncDao2 {

    //Counts Requests For Current Session , Used To Assign Request Id To Query
    public static final AtomicInteger requestCounter = new AtomicInteger(0);
    public IEventManager eventManager;
    public ThreadManager threadManager;
    public final Connection connection;
    /**
     * Keyed by the request's exact runtime class. A subclass of a registered request class has no
     * entry and fails with IllegalArgumentException.
     */
    public final ArrayMap<Class, IDaoOperationFactory> factories;

    public AAsyncDao2(IEventManager eventManager,
                      ThreadManager threadManager,
                      Connection connection) {
        this.eventManager = eventManager;
        this.threadManager = threadManager;
        this.connection = connection;
        this.factories = new ArrayMap<>();

        // Called from the constructor, so subclass overrides run before the subclass's own fields
        // are initialized.
        registerOperations();
    }

    /**
     * Runs on the calling thread. The dispatch methods store cached, remote and error results into
     * this DaoSyncResponse rather than posting events, unless the request also has an emitter.
     */
    public DaoSyncResponse sendSync(ADaoRequest request) {

        DaoSyncResponse daoSyncResponse = new DaoSyncResponse();
        request.setSyncResponse(daoSyncResponse);

        executeSafely(request);

        return request.getSyncResponse();
    }

    /**
     * Executes the request on the ThreadManager and returns its id at once. The id is stored as
     * the request's result code, so listeners can match it to the event posted later.
     */
    public int enqueue(ADaoRequest request) {
        Integer id = nextRequestId();
        request.setResultCode(id);
        getThreadManager().execute(() -> runRequest(request));
        return id;
    }

    public final void runRequest(ADaoRequest request) {
        executeSafely(request);
    }

    public void executeSafely(ADaoRequest request) {
        try {
            executeOperation(request);
        } catch (Exception e) {
            handleError(e, request);
        }
    }

    /**
     * Two flags select the steps. A retryable request skips beforeExecute, and a silent one skips
     * the connection check and afterExecute. For example, a request that is neither emits up to
     * two responses: the cached one, then the remote one.
     */
    public void executeOperation(ADaoRequest request) {
        IDaoOperationFactory factory = factories.get(request.getClass());
        ADaoOperation operation = factory == null ? null : factory.create();

        if (operation == null)
            throw new IllegalArgumentException("Operation not registered in DAO!");

        operation.setRequest(request);

        if (!request.isRetryable()) {
            ADaoResponse cachedResponse = operation.beforeExecute();

            if (cachedResponse != null)
                dispatchCachedResponse(cachedResponse);
        }

        if (!request.isSilent()) {
            // Throwing here skips afterExecute and the onComplete below. A cached response already
            // dispatched stays delivered, and executeSafely routes the error, with dispatchError
            // completing any emitter.
            if (!connection.isConnected())
                throw new NoConnectionException();

            ADaoResponse remoteResponse = operation.afterExecute();

            if (remoteResponse != null)
                dispatchRemoteResponse(remoteResponse);
        }

        //Complete The RXJava Observable
        if (request.getEmitter() != null)
            request.getEmitter().onComplete();
    }

    /**
     * The static counter is shared by every DAO instance, and the first id is 1.
     */
    public Integer nextRequestId() {
        return requestCounter.incrementAndGet();
    }

    public abstract void registerOperations();

    public void registerOperation(Class requestClass, IDaoOperationFactory daoOperationFalctory) {
        factories.put(requestClass, daoOperationFalctory);
    }

    /**
     * Nothing runs until subscription. The request then executes on the ThreadManager's scheduler
     * and emits its responses, followed by completion.
     */
    public <RES extends ADaoResponse> Observable<RES> observe(ADaoRequest<RES> request) {

        return Observable.<RES>create(e -> subscribeRequest(request, e))
                         .subscribeOn(threadManager.getScheduler());
    }

    public final void subscribeRequest(ADaoRequest request, ObservableEmitter observableEmitter) {
        // Locking on the request serializes concurrent subscriptions to the same request object,
        // since each one replaces its stored emitter.
        synchronized (request) {
            request.setEmitter(observableEmitter); //Store emitter to call it later on
            executeSafely(request);
        }
    }

    public <RES extends ADaoResponse> Maybe<RES> toMaybe(ADaoRequest<RES> request) {
        // Error responses are filtered out, so a failed request completes empty. The first
        // response left is kept, which is the cached one when beforeExecute returns it.
        return observe(request).filter(o -> o.getError() == null)
                               .firstElement();
    }

    public ThreadManager getThreadManager() {
        return threadManager;
    }

    public void dispatchError(ADaoResponse response) {

        Throwable err = response.getError();

        // Missing-connection and not-modified errors are not logged.
        Emitter observableEmitter = response.getEmitter();

        //Debug Error If Not No Internet Or Not-Modified
        if ((!(err instanceof NoConnectionException)) && (!(err instanceof DataNotModifiedException)))
            ScriptoriumExtensions.logThrowableWithTag(err, this);

        // Uses the same three-way routing as the success paths, but also completes an emitter,
        // because executeOperation's own onComplete is skipped when it throws.
        if (response.getSyncResponse() == null && observableEmitter == null)
            eventManager.dispatchObject(response);
        else if (observableEmitter != null) {
            observableEmitter.onNext(response);
            observableEmitter.onComplete();
        } else
            response.getSyncResponse()
                    .setError(err);
    }

    public void dispatchCachedResponse(ADaoResponse response) {

        // Marks cached results as not successful, whereas dispatchRemoteResponse sets true, so
        // consumers can tell the two apart.
        response.setSuccessful(false);

        //For Sync Call Set Response, Async Call, Emit Response
        if (response.getSyncResponse() == null && response.getEmitter() == null)
            eventManager.dispatchObject(response);
        else if (response.getEmitter() != null)
            response.getEmitter()
                    .onNext(response);
        else
            response.getSyncResponse()
                    .setCachedResponse(response);
    }

    public void dispatchRemoteResponse(ADaoResponse response) {
        response.setSuccessful(true);

        //For Sync Call Set Response, Async Call, Emit Response
        if (response.getSyncResponse() == null && response.getEmitter() == null)
            eventManager.dispatchObject(response);
        else if (response.getEmitter() != null)
            response.getEmitter()
                    .onNext(response);
        else
            response.getSyncResponse()
                    .setRemoteResponse(response);
    }

    /**
     * The response comes from the request's own createResponse, so an error reaches the same
     * emitter, sync holder or event type as a result would.
     */
    public void handleError(Exception error, ADaoRequest request) {
        ADaoResponse response = request.createResponse();
        response.setError(error);
        dispatchError(response);
    }
}
