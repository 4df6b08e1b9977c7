/*
 * Answers download requests from files already on disk. processRequest reads a pair of strings
 * from the request payload and asks the downloads persistence manager where that file lives. If
 * the file exists, it dispatches DATA_RESPONSE with the File as payload. The base class reaches
 * this DAO's sync manager and error event through the two overrides.
 */
package pl.wp.pocztao2.data.daoframework.dao.downloads;

import androidx.core.util.Pair;

import java.io.File;

import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.IDownloadsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.downloads.IDownloadsSyncManager;

public class DownloadsDao extends ASyncableDao implements IDownloadsDao {
    public final IDownloadsSyncManager syncManager;
    public final IDownloadsPersistenceManager persistenceManager;

    public DownloadsDao(IEventManager eventManager,
                        ThreadManager threadManager,
                        IDownloadsSyncManager syncManager,
                        IDownloadsPersistenceManager persistenceManager) {
        super(eventManager, threadManager);
        this.syncManager = syncManager;
        this.persistenceManager = persistenceManager;
    }

    @Override
    public ISyncManager getSyncManager() {
        return syncManager;
    }

    @Override
    public Enum getErrorEvent() {
        return Events.ON_ERROR;
    }

    @Override
    public void processRequest(DataBundle request) {
        // The payload must be a Pair. Its first and second values are passed to
        // resolveDownloadFile in that order.
        Pair<String, String> lastRequest = (Pair<String, String>) request.getPayload();

        File externalLocation = persistenceManager.resolveDownloadFile(lastRequest.first, lastRequest.second);
        // When the file is missing, nothing is dispatched here.
        if (externalLocation.exists()) {
            // Already downloaded: answer from the stored file only
            request.putKey("GET_DATA_ONLY_FROM_PERSISTENCE$ISyncableDao");
            eventManager.dispatchEvent(Events.DATA_RESPONSE, new DataBundle(request).setPayload(externalLocation));
        }
    }

}
