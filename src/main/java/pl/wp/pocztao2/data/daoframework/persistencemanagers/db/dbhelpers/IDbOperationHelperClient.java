package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers;

import io.realm.Realm;

/**
 * The Realm and account that the database helpers of a {@link DbOperationsMediator} work on.
 */
public interface IDbOperationHelperClient {
    Realm getRealm();

    String getUserEmail();

    /**
     * A mediator of its own for each call, unless the client keeps one.
     */
    default DbOperationsMediator getMediator() {
        return new DbOperationsMediator(this);
    }
}
