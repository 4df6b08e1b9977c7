/*
 * Listing sync contract: adds setting the current request id and cancelling listing requests to
 * the base sync manager.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.listing;

import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;

public interface IListingSyncManager extends ISyncManager {

    void setRequestId(Integer requestId);

    void cancelRequests();
}
