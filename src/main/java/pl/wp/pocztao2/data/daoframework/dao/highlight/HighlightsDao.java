/*
 * Maps each highlight request type to a factory for its operation. The operations get the shared
 * API manager and, where they store data, the highlights persistence manager. The payment form is
 * read through an observable, while the paid state goes through the queue.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight;

import io.reactivex.Observable;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao2;
import pl.wp.pocztao2.data.daoframework.dao.highlight.operation.GetHighlightAttachmentOperation;
import pl.wp.pocztao2.data.daoframework.dao.highlight.operation.GetHighlightPaymentDataOperation;
import pl.wp.pocztao2.data.daoframework.dao.highlight.operation.SetHighlightPaidOperation;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightAttachmentRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.GetHighlightPaymentDataRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.request.SetHighlightPaidRequest;
import pl.wp.pocztao2.data.daoframework.dao.highlight.response.GetHighlightPaymentDataResponse;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager;

/**
 * Invoice highlights: their stored attachment, their payment form, and their paid state kept on
 * the mail service and locally.
 */
public class HighlightsDao extends ASyncableDao2<IHighlightsPersistenceManager> {

    public HighlightsDao(IHighlightsPersistenceManager persistenceManager,
                         ApiManager apiManager,
                         IEventManager eventManager,
                         ThreadManager threadManager,
                         TryToRefreshSessionCallback tryToRefreshSessionCallback,
                         Connection connection) {
        // All six collaborators go to ASyncableDao2, which supplies the apiManager and
        // persistenceManager fields used by the factories below.
        super(persistenceManager, apiManager, eventManager, threadManager, tryToRefreshSessionCallback, connection);
    }

    @Override
    public void registerOperations() {
        // Each lambda builds a new operation every time it is called.
        registerOperation(GetHighlightAttachmentRequest.class, () -> new GetHighlightAttachmentOperation(apiManager, persistenceManager));
        // The payment operation gets no persistence manager because it only fetches and parses,
        // and stores nothing.
        registerOperation(GetHighlightPaymentDataRequest.class, () -> new GetHighlightPaymentDataOperation(apiManager));
        registerOperation(SetHighlightPaidRequest.class, () -> new SetHighlightPaidOperation(apiManager, persistenceManager));
    }

    public Observable<GetHighlightPaymentDataResponse> getHighlightPaymentData(GetHighlightPaymentDataRequest request) {
        // The caller subscribes to receive the response that carries the payment form.
        return observe(request);
    }

    /**
     * Runs in the background; the response goes to the event manager's listeners.
     */
    public int setHighlightPaid(SetHighlightPaidRequest request) {
        // Returns whatever int enqueue gives for the queued request.
        return enqueue(request);
    }
}
