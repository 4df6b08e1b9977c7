/*
 * Base for create operations: execute passes the subclass's source object through the subclass's
 * mapper and returns whatever the mapper produces.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

import pl.wp.pocztao2.data.base.Mapper;

public abstract class ARealmCreateOperation<REALM_T, POJO_T> extends RealmOperation
        implements ICreateOperation<POJO_T> {

    public abstract Object getSource();

    public abstract Mapper getMapper();

    @Override
    public Object execute() {
        return getMapper().map(getSource());
    }
}
