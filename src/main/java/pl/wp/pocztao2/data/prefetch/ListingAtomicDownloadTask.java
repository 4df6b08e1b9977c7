/*
 * Downloads one listing page as a step in an AtomicTask chain, then hands control to the parent
 * task. Calling tryComplete sends a request through the listing DAO. The reply comes back through
 * EventManager, where onEvent matches it by request id and either finishes the single subtask or
 * records a failure through handleError. A cancelable call on a cancelable task skips the download
 * and goes straight to propagateToParent. There, a listing parent is asked to request its own
 * listing, and any other parent is told to tryComplete.
 */
package pl.wp.pocztao2.data.prefetch;

import java.util.HashSet;
import java.util.Set;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.listing.IListingDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.ListingOffsetsParams;
import pl.wp.pocztao2.utils.task.AtomicTask;

public class ListingAtomicDownloadTask extends AtomicDownloadTask implements IEventListener {

    /**
     * Offset handed to a listing parent whose successor policy is FROM_LAST_MESSAGE; nothing in
     * this class changes it from 0.
     */
    public long offset = 0L;
    public int pageSize = 1;
    public SuccessorListingTsPolicy successorPolicy = SuccessorListingTsPolicy.FROM_ZERO;
    public IListingDao listingDao;
    /**
     * Id returned by the last listingDao.request call, or -1 before the first request.
     */
    public Integer requestId = -1;

    public ListingAtomicDownloadTask() {
        super();
        // Registration happens at construction, before any request, so onEvent must filter
        // incoming events by requestId.
        EventManager.getInstance().register(this);
        listingDao = DaoFactory.createListingDao();
    }

    public ListingAtomicDownloadTask(
            int pageSize,
            SuccessorListingTsPolicy successorPolicy,
            boolean cancelable) {
        this();
        this.pageSize = pageSize;
        this.successorPolicy = successorPolicy;
        this.cancelable = cancelable;
    }

    @Override
    public synchronized void propagateToParent(boolean cancelable) {
        AtomicTask parent = getParent();
        if (parent != null) {
            // A parent that is not a listing task gets this task's failed flag as the cancelable
            // argument of tryComplete.
            boolean isParentListingTask = parent instanceof ListingAtomicDownloadTask;

            if (isParentListingTask) {
                ListingAtomicDownloadTask listingParent = (ListingAtomicDownloadTask) parent;
                // A FROM_ZERO parent starts its listing at 0; any other policy passes this task's
                // offset.
                if (listingParent.getSuccessorPolicy() == SuccessorListingTsPolicy.FROM_ZERO)
                    listingParent.requestListing(cancelable, 0L);
                else
                    listingParent.requestListing(cancelable, this.offset);
            } else
                parent.tryComplete(this.failed);
        }
    }

    @Override
    public void onEvent(Enum event, DataBundle dataBundle) {

        // only react to responses for our own request
        if (dataBundle.getValue("REQUEST_ID$IAsyncResultsDao").equals(requestId)) {
            if (IListingDao.Events.DATA_RESPONSE == event) {
                // After unregistering on the first matching reply, this listener receives no
                // further listing events.
                EventManager.getInstance().unregister(this);
                onSubtaskDone();
            } else if (IListingDao.Events.ON_ERROR == event) {
                EventManager.getInstance().unregister(this);
                // handleError still counts the subtask as done; only a DataNotModifiedException
                // leaves failed false.
                handleError((Exception) dataBundle.getData());
            }
        }
    }

    @Override
    public synchronized void tryComplete(boolean cancelable) {
        requestListing(cancelable, 0L);
    }

    public final synchronized SuccessorListingTsPolicy getSuccessorPolicy() {
        return successorPolicy;
    }

    public final synchronized void requestListing(boolean cancelable, long offsetTs) {
        // Once a task is finished it ignores later requests, so repeated propagation cannot
        // restart it.
        if (finished)
            return;

        // first handle cancel case
        if ((cancelable) && (isCancelable())) {
            // The request is skipped only when both the caller's flag and the task's own
            // cancelable setting are true.
            propagateToParent(cancelable);
            return;
        }

        // One request is outstanding; onSubtaskDone, called directly or through handleError,
        // closes it.
        setSubtaskCount(1);
        ListingOffsetsParams offsets = new ListingOffsetsParams(this.pageSize);
        // With pageSize 1 the offset is set to 2; other sizes keep what the ListingOffsetsParams
        // constructor sets.
        if (this.pageSize == 1)
            offsets.setOffset(2);

        DataBundle bundle = new DataBundle();
        bundle.setData(offsets);
        bundle.addFlag("TRY_TO_GET_DATA_ONLY_FROM_WS$ISyncableDao");
        bundle.addFlag("WAIT_FOR_OTHER_LISTING_REQUESTS$IListingDao");
        bundle.setListener(this);

        requestId = listingDao.request(bundle);
    }

    @Override
    public Set<Enum> getListenedEvents() {
        Set<Enum> listenedEvents = new HashSet<>();
        listenedEvents.add(IListingDao.Events.DATA_RESPONSE);
        listenedEvents.add(IListingDao.Events.ON_ERROR);

        return listenedEvents;
    }

    public enum SuccessorListingTsPolicy {
        FROM_LAST_MESSAGE,
        FROM_ZERO
    }
}
