package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

/**
 * A removal run inside a transaction.
 */
public interface IDeleteOperation {
    void execute();
}
