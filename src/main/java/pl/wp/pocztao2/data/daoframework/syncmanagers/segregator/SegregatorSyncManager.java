/*
 * Keeps the per-label segregator on/off states in the local store in step with the server. sync
 * reads the status of all labels from the API, stores each label's state, and posts them as a
 * SparseBooleanArray keyed by label with the DATA_FROM_WS flag. update sends one label's
 * segregator to the API, stores its state, and posts SET_ENABLED_SUCCESSFUL. Both use the two
 * final fields set in the constructor.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.segregator;

import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.List;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.segregator.ISegregatorDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.ISegregatorPersistenceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorData;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorRequest;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.exceptions.api.NoConnectionException;
import pl.wp.pocztao2.exceptions.api.NotFoundException;
import pl.wp.pocztao2.utils.label.segregator.SegregatorDataStatusUtils;

public class SegregatorSyncManager extends ASyncManager implements ISegregatorSyncManager {

    public final SegregatorDataStatusUtils statusUtils;
    public final ISegregatorPersistenceManager persistenceManager;

    public SegregatorSyncManager() {
        statusUtils = new SegregatorDataStatusUtils();
        // Obtained from the factory rather than injected, so the constructor sets both fields
        // itself.
        persistenceManager = PersistenceManagersFactory.getSegregatorPersistenceManager();
    }

    @Override
    public void update(DataBundle bundle) {
        try {
            // Data of another type fails the cast and is reported through reportError; null data
            // does nothing and posts no event.
            SegregatorData segregator = (SegregatorData) bundle.getData();
            if (segregator != null) {
                int label = segregator.getLabel();

                HashMap<String, SegregatorData> segregatorToSend = new HashMap<>();
                // The API takes a map keyed by the label number as a string, so label 12 is sent
                // under key "12".
                segregatorToSend.put(String.valueOf(label), segregator);
                apiClient.setSegregatorEnabled(segregatorToSend);
                // If the API call throws, the state is not stored and no success event is posted.
                persistenceManager.setLabelState(label, statusUtils.isStatusOn(segregator.getStatus()));

                DataBundle result = new DataBundle();
                // The success event carries the whole input bundle as its data, not a copy of its
                // params.
                result.setData(bundle);
                eventManager.postEvent(ISegregatorDao.Events.SET_ENABLED_SUCCESSFUL, result);
            }
        } catch (Exception e) {
            reportError(e, bundle);
        }
    }

    @Override
    public void sync(DataBundle bundle) {
        try {
            // Without network the run fails with NoConnectionException, and a missing response or
            // data fails with NotFoundException; both reach handleError.
            if (ApplicationPoczta.isNetworkAvailable()) {

                SegregatorRequest response = apiClient.getSegregatorStatus();

                if (response == null || response.getData() == null) {
                    throw new NotFoundException();
                }

                List<SegregatorData> data = response.getData();
                SparseBooleanArray requestResults = new SparseBooleanArray();

                // If a label appears twice, the later entry wins both in the array and in the
                // store.
                for (SegregatorData segregator : data) {
                    boolean enabled = statusUtils.isStatusOn(segregator.getStatus());

                    persistenceManager.setLabelState(segregator.getLabel(), enabled);
                    requestResults.put(segregator.getLabel(), enabled);
                }

                DataBundle result = new DataBundle(bundle);
                result.setData(requestResults);
                result.addFlag("DATA_FROM_WS$ISyncableDao");
                eventManager.postEvent(ISegregatorDao.Events.DATA_RESPONSE, result);
            } else {
                throw new NoConnectionException();
            }
        } catch (Exception e) {
            handleError(e, bundle);
        }
    }

    @Override
    public Enum getErrorEvent() {
        return ISegregatorDao.Events.ON_ERROR;
    }

    @Override
    public void handleError(Exception e, DataBundle inputData) {
        // Not-modified is posted as ON_ERROR with the exception as data, and every other error
        // goes to the base handling. update does not come here, since it calls reportError.
        if (e instanceof DataNotModifiedException) {
            DataBundle errorData = new DataBundle(inputData);
            errorData.setData(e);
            eventManager.postEvent(ISegregatorDao.Events.ON_ERROR, errorData);
        } else {
            super.handleError(e, inputData);
        }
    }
}
