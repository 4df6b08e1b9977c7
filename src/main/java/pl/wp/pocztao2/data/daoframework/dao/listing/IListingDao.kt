/*
 * Listing DAO contract; it adds only an events enum to IAsyncResultsDao.
 */
package pl.wp.pocztao2.data.daoframework.dao.listing

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao

interface IListingDao : IAsyncResultsDao {
    enum class Events {
        NEW_MESSAGE_RECEIVED,
        DATA_RESPONSE,
        ON_ERROR
    }
}
