package pl.wp.pocztao2.data.daoframework.dao.base.helpers;

import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation;

/**
 * Makes a fresh operation for each request of the class it is registered under.
 */
public interface IDaoOperationFactory {
    ADaoOperation<?, ?> create();
}
