package pl.wp.pocztao2.data.daoframework.dao.search

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao

interface ISearchDao : IAsyncResultsDao {
    /**
     * DATA_RESPONSE carries the found messages, ON_ERROR the failure.
     */
    enum class Events {
        DATA_RESPONSE,
        ON_ERROR
    }
}
