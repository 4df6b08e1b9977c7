/*
 * Declares the two events of the downloads DAO. all() returns them in declaration order.
 */
package pl.wp.pocztao2.data.daoframework.dao.downloads;

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;

public interface IDownloadsDao extends IAsyncResultsDao {

    enum Events {
        DATA_RESPONSE,
        ON_ERROR;

        public static Events[] all() {
            return new Events[]{DATA_RESPONSE, ON_ERROR};
        }
    }

}
