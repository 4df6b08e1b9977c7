/*
 * Adds a typed persistence manager to the web-service DAO base. The constructor accepts any
 * IPersistenceManager and casts it to the type parameter, and subclasses reach it through the
 * field or getPersistenceManager.
 */
package pl.wp.pocztao2.data.daoframework.dao.base;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;

public abstract class ASyncableDao2<PERSIST_MANAGER extends IPersistenceManager> extends AWsDao2 {

    public final PERSIST_MANAGER persistenceManager;

    @SuppressWarnings("unchecked")
    public ASyncableDao2(IPersistenceManager persistenceManager,
                         ApiManager apiManager,
                         IEventManager eventManager,
                         ThreadManager threadManager,
                         TryToRefreshSessionCallback tryToRefreshSessionCallback,
                         Connection connection) {
        super(apiManager, eventManager, threadManager, connection, tryToRefreshSessionCallback);
        // Erasure makes this cast unchecked. A mismatched manager is not caught here; it fails
        // later with a ClassCastException where the typed value is used.
        this.persistenceManager = (PERSIST_MANAGER) persistenceManager;
    }

    public PERSIST_MANAGER getPersistenceManager() {
        return persistenceManager;
    }

}
