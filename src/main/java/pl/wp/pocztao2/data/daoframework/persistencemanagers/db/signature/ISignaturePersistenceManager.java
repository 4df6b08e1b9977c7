/*
 * Persistence contract for the user's signature: saving it, reading it back and clearing an etag
 * entry.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

public interface ISignaturePersistenceManager extends IPersistenceManager {

    void saveSignature(Signature signature);

    void clearEtag(String etag);

    Signature getSignature();
}
