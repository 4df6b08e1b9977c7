/*
 * Implements signature persistence by sending save and read operations to a repository and passing
 * etag clearing to the etag manager. SaveSignature and GetSignature do the Realm work for the
 * current user.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.operations.GetSignature;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.operations.SaveSignature;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;

public class SignaturePersistenceManager implements ISignaturePersistenceManager {

    public final IRepository repository;
    public final IEtagPersistenceManager etagManager;

    public SignaturePersistenceManager(IRepository repository, IEtagPersistenceManager etagManager) {
        this.repository = repository;
        this.etagManager = etagManager;
    }

    @Override
    public void saveSignature(Signature signature) {
        repository.save(new SaveSignature(signature));
    }

    @Override
    public void clearEtag(String etag) {
        // The argument is passed to the etag manager as the URL whose etag is deleted.
        etagManager.deleteEtagForUrl(etag);
    }

    @Override
    public Signature getSignature() {
        // Never returns null when the mapper runs, because a missing row maps to an empty
        // Signature.
        return repository.select(new GetSignature());
    }
}
