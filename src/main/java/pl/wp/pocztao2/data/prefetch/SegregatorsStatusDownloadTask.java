/*
 * Fetches segregator status as a single AtomicTask subtask. tryComplete sends a request to a newly
 * created segregator DAO, and the reply arrives through EventManager, where it either ends the
 * subtask or records a failure through handleError.
 */
package pl.wp.pocztao2.data.prefetch;

import java.util.HashSet;
import java.util.Set;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;
import pl.wp.pocztao2.data.daoframework.dao.segregator.ISegregatorDao;

public class SegregatorsStatusDownloadTask extends AtomicDownloadTask implements IEventListener {

    public SegregatorsStatusDownloadTask() {
        super();
        EventManager.getInstance().register(this);
    }

    @Override
    public void onEvent(Enum event, DataBundle dataBundle) {
        // Any segregator DATA_RESPONSE or ON_ERROR is accepted, because no request id is compared;
        // the listener unregisters after the first one.
        if (ISegregatorDao.Events.DATA_RESPONSE == event) {
            EventManager.getInstance().unregister(this);
            onSubtaskDone();
        } else if (ISegregatorDao.Events.ON_ERROR == event) {
            EventManager.getInstance().unregister(this);
            handleError((Exception) dataBundle.getData());
        }
    }

    @Override
    public synchronized void tryComplete(boolean cancelable) {
        // The cancelable argument is not used here; onEvent closes the single subtask.
        setSubtaskCount(1);
        IAsyncResultsDao segregatorDao = DaoFactory.createSegregatorDao();
        DataBundle dataBundle = new DataBundle();
        dataBundle.addFlag("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao");
        segregatorDao.request(dataBundle);
    }

    @Override
    public Set<Enum> getListenedEvents() {
        Set<Enum> listenedEvents = new HashSet<>();
        listenedEvents.add(ISegregatorDao.Events.DATA_RESPONSE);
        listenedEvents.add(ISegregatorDao.Events.ON_ERROR);

        return listenedEvents;
    }
}
