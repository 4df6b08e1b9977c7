/*
 * Routes the two autoresponder request types to operations supplied by injected providers. The
 * AAsyncDao2 constructor calls registerOperations, which maps GetAutoresponderRequest and
 * SetAutoresponderRequest to factories. Each time such a request executes, its factory asks the
 * matching provider for an ADaoOperation. Session refresh, the connectivity check and response
 * routing come from the AWsDao2 and AAsyncDao2 bases.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder;

import javax.inject.Provider;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.PrefsManager;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.GetAutoresponderRequest;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.SetAutoresponderRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao2;
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager;

public class AutoresponderDao extends ASyncableDao2<IAutoResponderPersistenceManager> {

    /**
     * A raw Provider whose get() result is cast to ADaoOperation, so it must yield one or the cast
     * throws when the request runs.
     */
    public final Provider getAutoresponderProvider;
    public final Provider setAutoresponderProvider;

    public AutoresponderDao(IAutoResponderPersistenceManager persistenceManager,
                            ApiManager apiManager,
                            IEventManager eventManager,
                            ThreadManager threadManager,
                            Provider getAutoresponderProvider,
                            Provider setAutoresponderProvider,
                            TryToRefreshSessionCallback tryToRefreshSessionCallback,
                            Connection connection) {
        super(persistenceManager, apiManager, eventManager, threadManager, tryToRefreshSessionCallback, connection);
        this.getAutoresponderProvider = getAutoresponderProvider;
        this.setAutoresponderProvider = setAutoresponderProvider;
    }

    /**
     * Reads a stored user preference and returns false when it was never set. It consults neither
     * a request nor the network.
     */
    public static boolean isAutoresponderEnabled() {
        return PrefsManager.User.getBoolean("KEY_AUTORESPONDER_ENABLED", false);
    }

    /**
     * Runs from the AAsyncDao2 constructor, before this class's provider fields are assigned. The
     * lambdas read the providers only when a request executes, by which time the fields are set.
     */
    @Override
    public void registerOperations() {
        registerOperation(GetAutoresponderRequest.class, () -> createGetOperation());
        registerOperation(SetAutoresponderRequest.class, () -> createSetOperation());
    }

    /**
     * A cast failure happens inside executeSafely and so becomes an error response rather than
     * escaping.
     */
    public final ADaoOperation createGetOperation() {
        return (ADaoOperation) getAutoresponderProvider.get();
    }

    public final ADaoOperation createSetOperation() {
        return (ADaoOperation) setAutoresponderProvider.get();
    }
}
