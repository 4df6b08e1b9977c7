/*
 * Adds a persistence manager to the web-service operation base, so one operation holds both the
 * ApiManager and local storage.
 */
package pl.wp.pocztao2.data.daoframework.dao.base.operations;

import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;

public abstract class ADaoSyncOperation<PERSIST extends IPersistenceManager, REQ extends ADaoRequest, RES extends ADaoResponse> extends ADaoWsOperation<REQ, RES> {

    public final PERSIST persistenceManager;

    @SuppressWarnings("unchecked")
    public ADaoSyncOperation(ApiManager apiManager, IPersistenceManager persistenceManager) {
        super(apiManager);
        // Unchecked cast: a manager of the wrong type is accepted here and fails only where it is
        // used as PERSIST.
        this.persistenceManager = (PERSIST) persistenceManager;
    }

    public PERSIST getPersistenceManager() {
        return persistenceManager;
    }
}
