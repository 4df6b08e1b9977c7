/*
 * Base for managers that open the default Realm for each call and close it afterward. Subclasses
 * call openRealm, work on the realm field, and call closeRealm in a finally block. Errors go
 * through handleError, or through handleErrorAndThrow when the caller must also receive a
 * DbOperationException. The user email is read from the injected login source each time it is
 * asked for.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db;

import io.realm.Realm;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.exceptions.DbOperationException;
import pl.wp.scriptorium.ScriptoriumExtensions;

public abstract class ARealmDbManager implements IPersistenceManager {

    public Realm realm;
    public GetUserLoginFromLocal userLogin;
    public RealmInitializer realmInitializer;

    public ARealmDbManager(RealmInitializer realmInitializer, GetUserLoginFromLocal userLogin) {
        // The initializer runs in the constructor, so it has already run before any subclass calls
        // openRealm.
        realmInitializer.initialize();
        this.realmInitializer = realmInitializer;
        this.userLogin = userLogin;
    }

    public String getUserEmail() {
        return userLogin.getUserLogin();
    }

    public void closeRealm() {
        // These checks let closeRealm run from finally blocks even when openRealm failed or the
        // realm is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    // Rolls back a pending transaction before logging the error.
    public void handleError(Throwable throwable) {
        if (realm != null && realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        ScriptoriumExtensions.logThrowableWithTag(throwable, this);
    }

    /**
     * The DbOperationException is created without arguments, so the original throwable reaches
     * only the log.
     */
    public void handleErrorAndThrow(Throwable throwable) {
        handleError(throwable);
        throw new DbOperationException();
    }

    public void openRealm() {
        // Each call overwrites the field without closing the earlier instance, so every openRealm
        // must be paired with closeRealm.
        realm = Realm.getDefaultInstance();
    }
}
