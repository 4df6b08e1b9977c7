/*
 * Two loading entry points: from the web service or from local persistence.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.base;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;

public interface ISyncManager
{
    void fetchFromWebService(DataBundle inputBundle);

    void fetchFromPersistence(DataBundle inputBundle);
}
