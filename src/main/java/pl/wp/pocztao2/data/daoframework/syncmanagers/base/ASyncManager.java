/*
 * Base for sync managers that share error routing and the choice between web service and local
 * storage. Subclasses name their error event and implement the two fetches. handleError and
 * handleErrorRetryable both feed handleException, which rethrows not-modified and not-expired
 * signals and turns an inactive session into one session refresh followed by a repeated fetch. Any
 * other error is logged where needed and dispatched as the error event with the exception as
 * payload. The retry flag picks which fetch repeats after a refresh: the web service when true,
 * persistence when false.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.base;

import java.io.FileNotFoundException;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.ICallback;
import pl.wp.pocztao2.exceptions.FileDoesNotExistException;
import pl.wp.pocztao2.exceptions.api.DataNotExpiredException;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException;
import pl.wp.scriptorium.ScriptoriumExtensions;

abstract public class ASyncManager implements ISyncManager
{
    public final ApiManager apiManager;
    public final IEventManager eventManager;
    public final Connection connection;
    public final SessionManager sessionManager;

    public ASyncManager(ApiManager apiManager, IEventManager eventManager, final Connection connection,
                        final SessionManager sessionManager)
    {
        this.apiManager = apiManager;
        this.eventManager = eventManager;
        this.connection = connection;
        this.sessionManager = sessionManager;
    }

    /**
     * Event type dispatched for every failure this class reports; each subclass supplies its own.
     */
    abstract public Enum errorEvent();

    /**
     * Non-retryable path: after a successful session refresh the data is reloaded from persistence
     * rather than from the web service.
     */
    public void handleError(Exception e, DataBundle inputBundle)
    {
        handleException(e, inputBundle, false);
    }

    /**
     * The order of checks matters. The two control-flow exceptions escape to the caller untouched,
     * and an inactive session returns before any event is sent. A missing connection skips logging
     * but still falls through to the error event; every other exception is logged and then
     * reported.
     */
    public final void handleException(Exception e, DataBundle inputBundle, final boolean retry)
    {
        if (e instanceof DataNotModifiedException)
        {
            throw (DataNotModifiedException) e;
        }
        else if (e instanceof DataNotExpiredException)
        {
            throw (DataNotExpiredException) e;
        }
        else if (e instanceof SessionInactiveException)
        {
            retryWithSession(inputBundle, retry);
            return;
        }
        else if (!(e instanceof NoConnectionException))
        {
            if (e instanceof FileNotFoundException)
            {
                // Report a missing file as FileDoesNotExistException, keeping the original stack trace.
                Throwable exception = new FileDoesNotExistException();

                exception.setStackTrace(e.getStackTrace());
                ScriptoriumExtensions.logThrowable(exception);
            }
            else
            {
                ScriptoriumExtensions.logThrowable(e);
            }
        }

        // The dispatched bundle is a copy of the input bundle carrying the exception as its
        // payload.
        eventManager.dispatchEvent(errorEvent(), new DataBundle(inputBundle).setPayload(e));
    }

    public void handleErrorRetryable(final Exception e, final DataBundle inputBundle)
    {
        handleException(e, inputBundle, true);
    }

    public final void retryWithSession(final DataBundle inputBundle, final boolean retry)
    {
        // This copy, once marked below, is the bundle the repeated fetch receives, so errors
        // raised during the retry are reported with the marker attached.
        final DataBundle outputBundle = new DataBundle(inputBundle);

        // The marker key allows only one session refresh per request.
        if (!outputBundle.contains("RECURSIVE_CALL$ASyncManager"))
        {
            outputBundle.putKey("RECURSIVE_CALL$ASyncManager");
            sessionManager.refreshSessionWithCallback(new ICallback() {
                @Override
                public void onSuccess()
                {
                    // Retryable callers repeat the web fetch; the others reload from persistence.
                    if (retry)
                    {
                        fetchFromWebService(outputBundle);

                        return;
                    }

                    fetchFromPersistence(outputBundle);
                }

                @Override
                public void onError(Exception ex)
                {
                    // A failed refresh is logged unless it is a lost connection, then reported
                    // against the original bundle, which carries no marker.
                    if (!(ex instanceof NoConnectionException))
                    {
                        ScriptoriumExtensions.logThrowable(ex);
                    }

                    eventManager.dispatchEvent(errorEvent(), new DataBundle(inputBundle).setPayload(ex));
                }
            });
        }
        else
        {
            // The marker is already present, so the session was refreshed once for this request;
            // the failure is logged and reported as SessionInactiveException without another
            // refresh.
            ScriptoriumExtensions.logThrowable(new SessionInactiveException());
            eventManager
                    .dispatchEvent(errorEvent(),
                               new DataBundle(inputBundle).setPayload(new SessionInactiveException()));
        }
    }

    /**
     * Throws NoConnectionException when offline, before any flag is read. The web-only flag wins
     * over the persistence-only flag when both are set. A null bundle, or one with neither flag,
     * means fetch from the web service.
     */
    public boolean shouldFetchFromWebService(DataBundle inputBundle)
    {
        if (!connection.isConnected())
        {
            throw new NoConnectionException();
        }

        if (inputBundle != null)
        {
            if (inputBundle.contains("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao"))
            {
                return true;
            }

            if (inputBundle.contains("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao"))
            {
                return false;
            }
        }

        return true;
    }

}
