/*
 * Adds one session-refresh retry to request execution. When an operation fails with
 * SessionInactiveException, the request is marked cached and the refresh callback runs. If the
 * refresh succeeds, the whole request executes again. A refresh failure, or a second session
 * failure, is dispatched as an error.
 */
package pl.wp.pocztao2.data.daoframework.dao.base;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.ICallback;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException;

public abstract class AWsDao2 extends AAsyncDao2 {

    public ApiManager apiManager;
    public final TryToRefreshSessionCallback refreshCallback;

    public AWsDao2(ApiManager apiManager,
                   IEventManager eventManager,
                   ThreadManager threadManager,
                   Connection connection,
                   TryToRefreshSessionCallback refreshCallback) {
        super(eventManager, threadManager, connection);
        this.apiManager = apiManager;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void executeOperation(ADaoRequest request) {

        // On the retry the cached flag forces the remote step and skips beforeExecute, so the
        // cached response is not emitted a second time.
        if (request.isCached()) {
            request.setSilent(false);
            request.setRetryable(true);
        }

        super.executeOperation(request);
    }

    @Override
    public void handleError(Exception error, ADaoRequest request) {
        if (error instanceof SessionInactiveException) {
            //If Already Retried and Error Again - Dispatch
            if (request.isCached()) {
                super.handleError(error, request);
            } else {
                refreshSessionAndRetry(request);
            }

        } else
            super.handleError(error, request);
    }

    public final void refreshSessionAndRetry(ADaoRequest request) {

        if (!request.isCached()) {
            // Set before the refresh starts, so a session failure during the retry goes straight
            // to super.handleError.
            request.setCached(true);

            ICallback callback = new ICallback() {
                @Override
                public void onSuccess() {
                    executeSafely(request);
                }

                @Override
                public void onError(Exception error) {
                    // If the refresh fails with SessionInactiveException, the cached flag makes
                    // handleError dispatch it instead of refreshing again.
                    handleError(error, request);
                }
            };

            refreshCallback.refreshSession(callback);

        } else { //Retry Failed
            // Reached only when a caller passes a request that is already cached; it is reported
            // as an error without a new refresh.
            handleError(new SessionInactiveException(), request);
        }
    }
}
