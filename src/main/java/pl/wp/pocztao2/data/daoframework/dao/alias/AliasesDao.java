/*
 * Wires GetAliasesRequest into the ASyncableDao2 base, so each request is handled by a new
 * GetAliasesOperation. That operation uses the inherited apiManager and persistenceManager.
 * getAliases skips this path entirely and reads straight from the same persistence manager.
 */
package pl.wp.pocztao2.data.daoframework.dao.alias;

import java.util.List;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.alias.operation.GetAliasesOperation;
import pl.wp.pocztao2.data.daoframework.dao.alias.request.GetAliasesRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao2;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;

/**
 * The user's aliases (sender addresses): the stored ones at once, and refreshed from the mail
 * service through {@link GetAliasesRequest}.
 */
public class AliasesDao extends ASyncableDao2<IAliasesPersistenceManager> {

    public AliasesDao(IAliasesPersistenceManager persistenceManager,
                      ApiManager apiManager,
                      IEventManager eventManager,
                      ThreadManager threadManager,
                      TryToRefreshSessionCallback tryToRefreshSessionCallback,
                      Connection connection) {
        // The base class keeps every dependency, including the apiManager and persistenceManager
        // fields used below.
        super(persistenceManager, apiManager, eventManager, threadManager, tryToRefreshSessionCallback, connection);
    }

    @Override
    public void registerOperations() {
        // The factory reads the fields when it is called, not when it is registered, so each
        // operation gets the instances the base class holds at that moment.
        registerOperation(GetAliasesRequest.class, () -> new GetAliasesOperation(apiManager, persistenceManager));
    }

    /**
     * The stored aliases; the user's own address alone when none are stored.
     */
    @SuppressWarnings("unchecked")
    public List<Alias> getAliases() {
        // Runs on the caller's thread and queues no operation, so it returns only what is stored
        // at this moment.
        return persistenceManager.getAliases();
    }
}
