package pl.wp.pocztao2.data.daoframework.persistencemanagers.base;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ICreateOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.IDeleteOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ISaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ISelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.IUpdateOperation;

/**
 * Runs one operation object against the database: writes in a transaction, selects outside one.
 */
public interface IRepository {
    void save(ISaveOperation saveOperation);

    Object update(IUpdateOperation<?> updateOperation);

    /**
     * A save handed over as an update: it runs, and fails, as {@link #save} does.
     */
    void update(ISaveOperation saveOperation);

    Object create(ICreateOperation<?> createOperation);

    void delete(IDeleteOperation deleteOperation);

    <T> T select(ISelectOperation<T> selectOperation);
}
