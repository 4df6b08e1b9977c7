/*
 * Sends segregator data to the sync manager and answers with locally stored label states.
 * setSegregator puts the data on a new bundle and passes it to the sync manager on the background
 * executor, then returns at once. handleResponse reads the label state ids from persistence and
 * posts them as a DATA_RESPONSE event on a bundle built from the incoming one. ON_ERROR is the
 * event named for failures.
 */
package pl.wp.pocztao2.data.daoframework.dao.segregator;

import android.util.SparseBooleanArray;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.ISegregatorPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.SyncManagersFactory;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.segregator.ISegregatorSyncManager;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorData;

public class SegregatorDao extends ASyncableDao implements ISegregatorDao {

    public final ISegregatorPersistenceManager persistenceManager = PersistenceManagersFactory.getSegregatorPersistenceManager();
    public final ISegregatorSyncManager syncManager = SyncManagersFactory.getSegregatorSyncManager();

    @Override
    public void setSegregator(SegregatorData segregator) {
        // The caller gets no result or exception back; the sync runs later on the executor.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final DataBundle sendData = new DataBundle();
                sendData.setData(segregator);
                syncManager.sync(sendData);
            }
        });
    }

    @Override
    public void handleResponse(DataBundle bundle) {
        // Reads from persistence only; the posted bundle's data is these label states, not the
        // incoming data.
        final SparseBooleanArray sparseBooleanArray = persistenceManager.getLabelStateIds();
        final DataBundle responseBundle = new DataBundle(bundle);
        responseBundle.setData(sparseBooleanArray);
        eventManager.post(Events.DATA_RESPONSE, responseBundle);
    }

    @Override
    public Enum getErrorEvent() {
        return Events.ON_ERROR;
    }

    @Override
    public ISyncManager getSyncManager() {
        return syncManager;
    }

}
