/*
 * Stores and reads the user's aliases by passing SaveAliases and GetAliases operations to the
 * repository, which runs them. Reads are scoped to the email taken from the local login source.
 * clearEtag only forwards the address to the etag manager.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.SaveAliases;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;

public class AliasesPersistenceManager implements IAliasesPersistenceManager {
    public final IRepository repository;
    public final IEtagPersistenceManager etagPersistenceManager;
    public final GetUserLoginFromLocal userLogin;

    public AliasesPersistenceManager(IRepository repository, IEtagPersistenceManager etagPersistenceManager, GetUserLoginFromLocal userLogin) {
        this.repository = repository;
        this.etagPersistenceManager = etagPersistenceManager;
        this.userLogin = userLogin;
    }

    @Override
    public void saveAliases(List aliases) {
        // The whole list goes in as one operation, and SaveAliases replaces every stored alias for
        // the user with it.
        repository.save(new SaveAliases(aliases));
    }

    @Override
    public void clearEtag(String address) {
        etagPersistenceManager.deleteEtagForUrl(address);
    }

    @Override
    public List getAliases() {
        // The cast relies on GetAliases mapping to a list. When nothing is stored, the result is a
        // single default alias built from the login email.
        return (List) repository.select(new GetAliases(userLogin.getUserLogin()));
    }
}
