/*
 * Registers one operation factory for each signature request type. Each factory builds a new
 * operation with the shared API manager and the signature persistence manager from the base class.
 * The class adds no public methods, so requests go through the entry points ASyncableDao2
 * provides.
 */
package pl.wp.pocztao2.data.daoframework.dao.signature;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.api.TryToRefreshSessionCallback;
import pl.wp.pocztao2.api.interfaces.ApiManager;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao2;
import pl.wp.pocztao2.data.daoframework.dao.signature.operation.GetSignatureOperation;
import pl.wp.pocztao2.data.daoframework.dao.signature.operation.SetSignatureOperation;
import pl.wp.pocztao2.data.daoframework.dao.signature.request.GetSignatureRequest;
import pl.wp.pocztao2.data.daoframework.dao.signature.request.SetSignatureRequest;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager;

/**
 * Reads and writes the user's signature, stored locally and on the mail service.
 */
public class SignatureDao extends ASyncableDao2<ISignaturePersistenceManager> {

    public SignatureDao(ISignaturePersistenceManager persistenceManager,
                        ApiManager apiManager,
                        IEventManager eventManager,
                        ThreadManager threadManager,
                        TryToRefreshSessionCallback tryToRefreshSessionCallback,
                        Connection connection) {
        // The base class keeps these collaborators and exposes apiManager and persistenceManager
        // to the factories below.
        super(persistenceManager, apiManager, eventManager, threadManager, tryToRefreshSessionCallback, connection);
    }

    @Override
    public void registerOperations() {
        // Getting needs both managers, since the stored signature is read before the one the mail
        // service holds.
        registerOperation(GetSignatureRequest.class, () -> new GetSignatureOperation(apiManager, persistenceManager));
        registerOperation(SetSignatureRequest.class, () -> new SetSignatureOperation(apiManager, persistenceManager));
    }
}
