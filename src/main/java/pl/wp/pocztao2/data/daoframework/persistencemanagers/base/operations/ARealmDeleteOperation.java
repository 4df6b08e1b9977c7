package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

/**
 * A removal on the Realm and user that the repository hands to {@link #initialize}.
 */
public abstract class ARealmDeleteOperation extends RealmOperation implements IDeleteOperation {
    @Override
    public abstract void execute();
}
