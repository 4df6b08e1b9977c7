package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

/**
 * A write on the Realm and user that the repository hands to {@link #initialize}.
 */
public abstract class ARealmSaveOperation extends RealmOperation implements ISaveOperation {
    @Override
    public abstract void execute();
}
