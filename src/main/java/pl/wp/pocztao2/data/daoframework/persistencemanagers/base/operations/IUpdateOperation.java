package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

/**
 * A write run inside a transaction that hands a result back.
 */
public interface IUpdateOperation<T> {
    T execute();
}
