package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers;

import io.realm.Realm;

/**
 * Base of the finders, creators, copiers, updaters and deleters: they work on the Realm and account
 * of their mediator's client and reach each other through the mediator.
 */
public abstract class DbOperationsHelper {
    public final DbOperationsMediator mediator;

    public DbOperationsHelper(DbOperationsMediator mediator) {
        this.mediator = mediator;
    }

    public Realm getRealm() {
        return mediator.getClient().getRealm();
    }

    public String getUserEmail() {
        return mediator.getClient().getUserEmail();
    }
}
