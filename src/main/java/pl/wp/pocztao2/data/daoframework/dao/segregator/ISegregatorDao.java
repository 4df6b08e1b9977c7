/*
 * Names the events a segregator DAO can report and adds setSegregator for sending new segregator
 * data.
 */
package pl.wp.pocztao2.data.daoframework.dao.segregator;

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorData;

public interface ISegregatorDao extends IAsyncResultsDao {

    enum Events {
        DATA_RESPONSE,
        SET_ENABLED_SUCCESSFUL,
        ON_ERROR
    }

    void setSegregator(SegregatorData segregatorData);

}
