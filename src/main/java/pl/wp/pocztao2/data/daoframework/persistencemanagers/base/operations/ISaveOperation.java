package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

/**
 * A write run inside a transaction; its changes are committed or rolled back together.
 */
public interface ISaveOperation {
    void execute();
}
