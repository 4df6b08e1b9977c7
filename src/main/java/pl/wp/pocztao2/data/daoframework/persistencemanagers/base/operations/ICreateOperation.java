package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

/**
 * Creates and stores an object in a transaction and returns it.
 */
public interface ICreateOperation<T> {
    Object execute();
}
