/*
 * Contract for a read that yields a mapped result and exposes its mapper.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations;

import pl.wp.pocztao2.data.base.Mapper;

public interface ISelectOperation<T> {
    Object execute();

    Mapper getMapper();
}
