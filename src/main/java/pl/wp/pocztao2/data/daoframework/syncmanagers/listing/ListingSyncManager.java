/*
 * Brings the locally stored mail listing up to date with the server page by page, and posts the
 * merged pages as a DATA_RESPONSE event. In sync, prepareSync stores the bundle and its offset
 * params, the code waits out any draft sync, and then fetchPage runs up to offset times. Each page
 * rebuilds offsetMetaData from the stored page, asks the API for changes against those mail
 * id/etag pairs, fetches changed messages in chunks of 100, saves, and reloads the page. A page
 * shorter than 25 items ends the loop. Between steps, checkSyncAllowed aborts the run if a newer
 * request id was set or drafts began syncing.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.listing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.dao.listing.IListingDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.IListingPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.ListingOffsetsParams;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.OffsetMetaData;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ASyncManager;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.listing.ListingChanges;
import pl.wp.pocztao2.data.model.pojo.listing.ListingInfoApiResponse;
import pl.wp.pocztao2.data.model.pojo.listing.ListingRequestParams;
import pl.wp.pocztao2.data.model.pojo.listing.MailIdEtagPair;
import pl.wp.pocztao2.data.model.pojo.listing.MessageInfo;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.model.pojo.messages.MessagesApiResponse;
import pl.wp.pocztao2.exceptions.AbortOperationException;
import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.label.LabelState;

public class ListingSyncManager extends ASyncManager implements IListingSyncManager {

    /**
     * Id of the latest listing request. setRequestId is not synchronized, so it can change while
     * sync runs, and checkRequestValid then aborts the older run.
     */
    public Integer requestId;
    /**
     * Set by updateOffsetsParams once a page comes back with fewer than 25 items, and cleared at
     * the start of every sync.
     */
    public boolean finished;
    /**
     * Mail id/etag pairs and date bounds of the locally stored page. They are rebuilt before each
     * request and serve both as request params and to skip refetching unchanged messages.
     */
    public OffsetMetaData offsetMetaData;
    public ListingOffsetsParams offsetsParams;
    public IListingPersistenceManager persistenceManager;
    public LabelState labelState;
    public MessageAttachmentsPurifier attachmentsPurifier;
    /**
     * Input bundle of the current sync; its REQUEST_ID param is compared with requestId.
     */
    public DataBundle bundle;

    public ListingSyncManager() {
        // persistenceManager, labelState and attachmentsPurifier are not set here; they must be
        // assigned through the app component before sync runs.
        ApplicationPoczta.getInstance().getAppComponent().inject(this);
    }

    public final void checkRequestValid() {
        // Aborts only when both values are known and differ, e.g. requestId 7 set by a newer
        // request while this bundle carries 5. A bundle without the param never aborts.
        if (requestId != null && bundle != null
            && bundle.hasParam("REQUEST_ID$IAsyncResultsDao")
            && !bundle.getParam("REQUEST_ID$IAsyncResultsDao")
            .equals(requestId)) {
            throw new AbortOperationException(
                "This request is invalid. Finish operations and allow new request to be performed ASAP.");
        }
    }

    public final void waitForDrafts() {
        try {
            // poll DraftDao sync status
            while (DraftDao.isSyncInProgress()) {
                TimeUnit.MILLISECONDS.sleep(500);
                // Checking validity on each poll lets a superseded sync stop waiting rather than
                // block until the draft sync ends.
                checkRequestValid();
            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the following checkSyncAllowed still aborts if
            // drafts are syncing.
            ScriptoriumExtensions.logError(e, this);
        }
    }

    @Override
    public synchronized void sync(DataBundle bundle) {
        try {
            if (canSync(bundle)) {
                prepareSync(bundle);
                waitForDrafts();
                checkSyncAllowed();

                Collection<IListingObject> fetchedData = new ArrayList<>();

                // The incoming offset is used as a page count. For example, offset 3 resets the
                // params to offset 1 with an empty marker and zero timestamp, then fetches up to
                // three pages from the top. An offset of 0 or less fetches nothing and posts empty
                // data.
                int numberOfIterations = offsetsParams.getOffset();
                int iterator = 1;

                if (numberOfIterations > 1) {
                    resetOffsetsParams(offsetsParams);
                }

                while (iterator <= numberOfIterations) {
                    List<IListingObject> pageData = fetchPage();
                    fetchedData.addAll(pageData);

                    if (isFinished()) {
                        break;
                    }
                    iterator += 1;
                }

                // Checked again before posting, so a run superseded during the last page posts
                // nothing.
                checkSyncAllowed();
                DataBundle response = new DataBundle(bundle);
                response.setData(fetchedData);
                response.addFlag("DATA_FROM_WS$ISyncableDao");
                eventManager.postEvent(IListingDao.Events.DATA_RESPONSE, response);
                finishSync();
            }

        } catch (Exception e) {
            handleError(e, bundle);
        }
    }

    @Override
    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    @Override
    public void cancelRequests() {
        apiClient.cancelRequestsByTag("pl.wp.pocztao2.data.dao.listing.ListingDao.LISTING_HTTP_REQUESTS_TAG");
    }

    @Override
    public Enum getErrorEvent() {
        return IListingDao.Events.ON_ERROR;
    }

    @Override
    public void handleError(Exception e, DataBundle inputData) {
        // An AbortOperationException posts nothing and does not call finishSync.
        if (!(e instanceof AbortOperationException)) {
            finishSync();

            // Not-modified is reported as ON_ERROR carrying the exception itself. Other errors,
            // including the IllegalStateException from checkSyncAllowed, go to the base handling.
            if (e instanceof DataNotModifiedException) {
                DataBundle errorData = new DataBundle(inputData);
                errorData.setData(e);
                eventManager.postEvent(getErrorEvent(), errorData);
            } else {
                super.handleError(e, inputData);
            }
        }
    }

    public final void finishSync() {
        // Undoes the timeout set in prepareSync.
        apiClient.resetRequestTimeout();
    }

    public final ListingRequestParams createRequestParams() {
        return new ListingRequestParams()
            .setLabel(offsetsParams.getFolderLabelId())
            .setOmit(labelState.getDisabledLabelsString())
            .setMarker(offsetsParams.getMarker())
            .setMailIdsEtagPairs(offsetMetaData.getMailIdEtagPairs());
    }

    /**
     * count is the number of listing objects, not messages. maxDate comes from the first object
     * and minDate from the last, so the list must be in descending date order. Segregator entries
     * and messages without a mail id add no pair, and an empty list gives a default
     * OffsetMetaData.
     */
    public final OffsetMetaData buildOffsetMetaData(List<IListingObject> listingObjects) {
        int count = listingObjects.size();
        OffsetMetaData offsetMetaData;

        // fill in descending sorted data
        if (count > 0) {
            List<MailIdEtagPair> mailIdEtagPairList = new ArrayList<>();

            for (IListingObject listingObject : listingObjects) {
                for (IMessage msg : listingObject.getMessages()) {
                    if (!listingObject.isSegregator() && Utils.hasText(msg.getMailId())) {
                        mailIdEtagPairList.add(new MailIdEtagPair(msg.getMailId(), msg.getEtag()));
                    }
                }
            }

            offsetMetaData = new OffsetMetaData();
            offsetMetaData.setCount(count);
            offsetMetaData.setMaxDate(listingObjects.get(0).getIncomingDate());
            offsetMetaData.setMinDate(listingObjects.get(listingObjects.size() - 1).getIncomingDate());
            offsetMetaData.setMailIdEtagPairs(mailIdEtagPairList);
        } else {
            offsetMetaData = new OffsetMetaData();
        }

        return offsetMetaData;
    }

    public final ListingOffsetsParams getOffsetsParams(DataBundle inputData) {
        ListingOffsetsParams listingOffsetsParams;
        if (inputData.getData() != null) {
            try {
                // Data of any other type fails the cast, is logged, and falls back to default
                // params, just as when there is no data.
                listingOffsetsParams = (ListingOffsetsParams) inputData.getData();
            } catch (Exception e) {
                ScriptoriumExtensions.logError(e, this);
                // start from scratch in case of exception
                listingOffsetsParams = new ListingOffsetsParams();
            }
        } else {
            listingOffsetsParams = new ListingOffsetsParams();
        }
        return listingOffsetsParams;
    }

    /**
     * A message counts as missing unless a stored pair has the same mail id and the same etag. For
     * example, stored (A, e1) and updated (A, e2) makes A missing. A null id or etag on either
     * side never matches.
     */
    public final List<String> findMissingMailIds(Iterable<MessageInfo> updatedMessages) {
        List<String> missingMailIds = new LinkedList<>();
        boolean exists;

        for (MessageInfo updatedMessage : updatedMessages) {
            exists = false;

            for (MailIdEtagPair mailIdEtagPair : offsetMetaData.getMailIdEtagPairs()) {
                if (mailIdEtagPair.getMailid() != null
                    && updatedMessage.getMailId() != null
                    && updatedMessage.getEtag() != null
                    && mailIdEtagPair.getEtag() != null
                    && mailIdEtagPair.getMailid().equals(updatedMessage.getMailId())
                    && mailIdEtagPair.getEtag().equals(updatedMessage.getEtag())) {
                    exists = true;
                }
            }

            if (!exists) {
                missingMailIds.add(updatedMessage.getMailId());
            }
        }

        return missingMailIds;
    }

    public final List<IListingObject> fetchPage() {
        // Metadata is rebuilt from the stored page first, so the request describes what is stored
        // before the changes are saved.
        updateOffsetMetaData();
        List<IListingObject> pageData = loadListingObjects();
        // Params advance from the reloaded page, which decides whether another page follows.
        updateOffsetsParams(pageData);
        checkSyncAllowed();
        return pageData;
    }

    public final List<IListingObject> loadListingObjects() {
        checkSyncAllowed();
        // 1. request for changes and save them with the offset metadata
        ListingChanges listingChanges = requestChanges();
        checkSyncAllowed();
        // Changes are saved against the same params and metadata used to request them. The page is
        // then read back from storage, so the returned list reflects the merge.
        persistenceManager.saveListingChanges(listingChanges, offsetsParams, this.offsetMetaData);
        // 2. load listing according with current params
        checkSyncAllowed();
        return persistenceManager.loadListing(offsetsParams);
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void prepareSync(DataBundle inputData) {
        this.bundle = inputData;
        this.finished = false;
        this.offsetsParams = getOffsetsParams(inputData);
        // Sets a request timeout for the whole run; finishSync resets it.
        apiClient.setRequestTimeout(600L);
    }

    public final void updateOffsetMetaData() {
        offsetMetaData = buildOffsetMetaData(persistenceManager.loadListing(offsetsParams));
    }

    public final void updateOffsetsParams(List<IListingObject> updateListing) {
        // A page shorter than 25 is the last one and leaves offsetsParams unchanged. A full page
        // yields params for the next page, built from its objects.
        if (updateListing.size() < 25) {
            finished = true;
        } else {
            offsetsParams = ListingOffsetsParams.fromListingObjects(updateListing);
        }
    }

    public final ListingChanges requestChanges() {
        ListingRequestParams listingRequestParams = createRequestParams();
        ListingInfoApiResponse listingData =
            apiClient.getListingInfo(listingRequestParams);
        ListingChanges listingChanges = new ListingChanges();

        // A null response or null data yields empty ListingChanges, which are still saved.
        if (listingData != null && listingData.getData() != null) {
            listingChanges.setDeletedMessagesIds(listingData.getData().getDeleted());
            listingChanges.setSegregatorChanges(listingData.getData().getSegregatorResponse());
            listingChanges.setHighlightsCollectionList(listingData.getData().getHighlightsCollectionList());

            // Full messages are fetched only when the server reports modified entries.
            if (Utils.isNotEmpty(listingData.getData().getModified())) {
                List<MessageApi> modifiedFromWs = fetchModifiedMessages(listingData.getData().getModified());
                listingChanges.setModifiedMessages(modifiedFromWs);
            }
        }
        return listingChanges;
    }

    public final List<MessageApi> fetchModifiedMessages(List<MessageInfo> modifiedMessagesInfo) {
        List<MessageApi> allModifiedMessages = new ArrayList<>();
        // results are sorted in the order of the requested mail ids
        final MessageByMailIdSorter messageByMailIdSorter = new MessageByMailIdSorter();

        for (List<MessageInfo> messageInfos : partitionIntoChunks(modifiedMessagesInfo)) {
            // Only messages whose mail id/etag pair differs from the stored page are requested
            // again, chunk by chunk.
            List<String> missingMailIds = findMissingMailIds(messageInfos);

            if (Utils.isNotEmpty(missingMailIds)) {
                MessagesApiResponse messagesDataResponse =
                    apiClient.getMessages(missingMailIds);
                checkSyncAllowed();

                // A null or empty reply for a chunk is skipped. Results are sorted to the
                // requested order and have their attachments purified before being collected.
                if (messagesDataResponse != null && messagesDataResponse.getData() != null) {
                    if (Utils.isNotEmpty(messagesDataResponse.getData().getMessages())) {
                        List<MessageApi> modifiedMessages = messagesDataResponse.getData().getMessages();
                        List<MessageApi> sortedByMailIds = messageByMailIdSorter.sortByMailIds(modifiedMessages, missingMailIds);
                        allModifiedMessages.addAll(attachmentsPurifier.purifyAttachments(sortedByMailIds));
                    }
                }
            }
        }

        return allModifiedMessages;
    }

    public final void resetOffsetsParams(ListingOffsetsParams offsetsParams) {
        // Mutates the params object in place, which is the same instance held in offsetsParams.
        offsetsParams.setOffset(1);
        offsetsParams.setMarker("");
        offsetsParams.setStartFromTimestamp(0L);
    }

    @Override
    public void update(DataBundle bundle) {
    }

    public final List<List<MessageInfo>> partitionIntoChunks(List<MessageInfo> modifiedMessagesInfo) {
        int modifiedCount = modifiedMessagesInfo.size();

        // Example: 250 messages give 2.5, rounded up to 3 chunks, [0,100), [100,200) and
        // [200,250). An empty list gives no chunks. Chunks are subList views of the input.
        if (100 == modifiedCount) {
            return Collections.singletonList(modifiedMessagesInfo);
        }

        // partition modifiedMessagesInfo into chunks of at most 100 messages
        float partitions = (float) modifiedCount / 100;
        int numberOfChunks = (int) Math.ceil(partitions);

        List<List<MessageInfo>> chunks = new ArrayList<>();
        for (int i = 0; i < numberOfChunks; i++) {
            int startPos = i * 100;
            int endPos = Math.min(modifiedCount, (i + 1) * 100);
            chunks.add(modifiedMessagesInfo.subList(startPos, endPos));
        }
        return chunks;
    }

    /**
     * Aborts the listing sync when the request became invalid
     * or drafts are being synced.
     */
    public final void checkSyncAllowed() {
        checkRequestValid();
        // The drafts case throws IllegalStateException rather than AbortOperationException, so
        // handleError reports it through the base handling instead of dropping it.
        if (DraftDao.isSyncInProgress())
            throw new IllegalStateException(
                "Syncing listing aborted because drafts are syncing now.");
    }
}
