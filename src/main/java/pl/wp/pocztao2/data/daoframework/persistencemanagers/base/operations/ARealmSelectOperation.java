/*
 * Base for select operations: execute runs the subclass query and feeds its raw result straight
 * into the subclass mapper, returning the mapped value.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

import pl.wp.pocztao2.data.base.Mapper;

public abstract class ARealmSelectOperation<REALM_T, POJO_T> extends RealmOperation
        implements ISelectOperation<POJO_T> {

    @Override
    public abstract Mapper getMapper();

    public abstract Object query();

    @Override
    public Object execute() {
        return getMapper().map(query());
    }
}
