package pl.wp.pocztao2.data.daoframework.dao.base;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;

/**
 * A DAO that answers a request later, through the event manager. Each event's bundle carries the
 * id that {@link #request} returned under "REQUEST_ID$IAsyncResultsDao".
 */
public interface IAsyncResultsDao {
    int request(DataBundle requestSpec);
}
