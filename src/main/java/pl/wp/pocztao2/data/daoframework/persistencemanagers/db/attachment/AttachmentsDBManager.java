/*
 * Reads and writes locally stored attachments. Each public method is synchronized and follows the
 * same sequence: open the default Realm, load AttachmentLocalDto rows through the mediator's
 * finders, map them to Attachment objects, group them under date labels in an AttachmentsRequest,
 * and close the Realm in a finally block. Read failures are logged and a default request is
 * returned. Save failures are rethrown as DbOperationException after the transaction is rolled
 * back, while delete failures are only logged. The manager is itself the mediator's client, so the
 * helpers reach the realm that the current call opened through getRealm.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.domain.data.model.SystemFolderIdentifier;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentSorter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.AttachmentR2PMapper;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;
import pl.wp.pocztao2.domain.listing.GetListingRulesBlocking;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.date.AttachmentsDateTextGenerator;

public class AttachmentsDBManager extends ARealmDbManager implements IAttachmentsPersistenceManager,
        IDbOperationHelperClient {

    /**
     * Minimum number of attachments on a page in pageAttachments; a page can run past it to finish
     * the day it reached.
     */
    private static final int ATTACHMENTS_QUANTITY_LIMIT = 25;

    /**
     * Provides the day labels used as section keys in groupByDate and the day text that decides
     * where a page may end.
     */
    public AttachmentsDateTextGenerator dateTextGenerator;
    public final GetListingRulesBlocking listingRules;
    /**
     * Used together with labelsMatchingRule to find messages whose folder ids match the Sent
     * folder rule; those are left out of conversation attachments.
     */
    public final GetFolderListingRule folderListingRule;
    public final IsLabelsMatchingRule labelsMatchingRule;
    public final AttachmentR2PMapper attachmentMapper;
    /**
     * Orders conversation attachments by type before they are grouped.
     */
    public final AttachmentSorter attachmentSorter;
    /**
     * Receives this manager as its client, so every finder, creator, copier and deleter works on
     * the realm opened by the current public call.
     */
    public final DbOperationsMediator mediator;

    public AttachmentsDBManager(AttachmentsDateTextGenerator dateTextGenerator,
                                RealmInitializer realmInitializer,
                                GetUserLoginFromLocal userLogin,
                                GetListingRulesBlocking listingRules,
                                GetFolderListingRule folderListingRule,
                                IsLabelsMatchingRule labelsMatchingRule,
                                AttachmentR2PMapper attachmentMapper,
                                AttachmentSorter attachmentSorter) {
        // The base constructor only runs the Realm initializer and stores the login source; no
        // realm is opened here.
        super(realmInitializer, userLogin);
        this.dateTextGenerator = dateTextGenerator;
        this.listingRules = listingRules;
        this.folderListingRule = folderListingRule;
        this.labelsMatchingRule = labelsMatchingRule;
        this.attachmentMapper = attachmentMapper;
        this.attachmentSorter = attachmentSorter;
        mediator = new DbOperationsMediator(this);
    }

    @Override
    public String getUserEmail() {
        // Part of the helper-client contract. The email is read from the login source again on
        // every call.
        return super.getUserEmail();
    }

    @Override
    public Realm getRealm() {
        // Null before the first openRealm. After closeRealm the field still holds the old
        // instance, which is then closed.
        return realm;
    }
    //====================================================================================================================================================================================================================
    //----------------------------------------------- DAO _FETCH _SAVE - ATTACHMENTS PERSISTENCE MANAGER METHODS -----------------------------------------------
    //====================================================================================================================================================================================================================

    @Override
    public synchronized AttachmentsRequest getAllAttachments() {
        // Callers get this default object when loading fails, since the exception is only logged.
        AttachmentsRequest attachments = new AttachmentsRequest();
        try {
            openRealm();
            // Conversion happens inside the try, so every row is read before closeRealm runs.
            attachments = toRequest(loadAll());
        } catch (Exception e) {
            handleError(e);
        } finally {
            closeRealm();
        }
        return attachments;
    }

    @Override
    public synchronized AttachmentsRequest getAttachmentsByMessageId(String messageId) {
        AttachmentsRequest attachments = new AttachmentsRequest();
        try {
            openRealm();
            // A null message id gives an empty list, which becomes a request with no sections.
            attachments = toRequest(loadByMessageId(messageId));
        } catch (Exception e) {
            handleError(e);
        } finally {
            closeRealm();
        }
        return attachments;
    }

    @Override
    public synchronized AttachmentsRequest getConversationAttachments(String conversationId) {
        AttachmentsRequest attachments = new AttachmentsRequest();
        // The rules are loaded before the realm opens and outside the try, so an exception here
        // reaches the caller instead of handleError.
        ListingRules listingRules = this.listingRules.loadListingRulesBlocking();
        try {
            openRealm();
            // Unlike the other reads, this path sorts by type before grouping by date.
            attachments = toSortedRequest(collectForConversation(conversationId, listingRules));
        } catch (Exception e) {
            handleError(e);
        } finally {
            closeRealm();
        }
        return attachments;
    }

    @Override
    public synchronized AttachmentsRequest getMessageAttachments(String messageId) {
        AttachmentsRequest attachments = new AttachmentsRequest();
        try {
            openRealm();
            // Falls back to an empty list when the message or its attributes are missing.
            attachments = toRequest(loadMessageAttachments(messageId));
        } catch (Exception e) {
            handleError(e);
        } finally {
            closeRealm();
        }
        return attachments;
    }

    @Override
    public synchronized AttachmentsRequest getPage(Long date) {
        AttachmentsRequest attachments = new AttachmentsRequest();
        try {
            openRealm();
            // A null date fails when it is unboxed for pageAttachments; the NullPointerException
            // is logged and the default request is returned.
            attachments = toRequest(loadPage(date));
        } catch (Exception e) {
            handleError(e);
        } finally {
            closeRealm();
        }
        return attachments;
    }

    @Override
    public synchronized void saveAttachments(List attachments) {
        // Empty input does nothing, and the realm is never opened.
        if (Utils.isCollectionNotEmpty(attachments)) {
            try {
                openRealm();
                // executeTransaction commits when the lambda returns and cancels if it throws.
                // realm1 is the same instance as the realm field, which the mediator's helpers
                // use.
                realm.executeTransaction(realm1 -> insertNewAttachments(attachments, realm1));
            } catch (Throwable throwable) {
                // closeRealm still runs in finally after the DbOperationException propagates.
                handleErrorAndThrow(throwable);
            } finally {
                closeRealm();
            }
        }
    }

    @Override
    public synchronized void deleteOlderThan(long monthAgoDate) {
        try {
            openRealm();
            // The deletion runs in its own transaction. Unlike saveAttachments, a failure here is
            // logged and not rethrown.
            realm.executeTransaction(realm1 -> deleteBefore(monthAgoDate, realm1));
        } catch (Throwable throwable) {
            handleError(throwable);
        } finally {
            closeRealm();
        }
    }
    //====================================================================================================================================================================================================================
    //----------------------------------------------- FETCHING METHODS -----------------------------------------------
    //====================================================================================================================================================================================================================

    public final List<AttachmentLocalDto> loadAll() {
        // Every stored attachment, in the finder's order, with no paging.
        return mediator.getFinders().getAttachmentFinder().listAttachments();
    }

    public final List<AttachmentLocalDto> loadByMessageId(String messageId) {
        if (messageId == null)
            return new ArrayList<>();
        else
            return mediator.getFinders().getAttachmentFinder().findBySenderEmail(messageId);
    }

    public final List<AttachmentLocalDto> loadPage(Long date) {
        // The full list is loaded and then paged in memory, so the result follows the finder's
        // order.
        List<AttachmentLocalDto> allAttachmentsList = mediator.getFinders().getAttachmentFinder().listAttachments();
        return pageAttachments(allAttachmentsList, date);
    }

    public final List<AttachmentLocalDto> collectForConversation(String conversationId, ListingRules listingRules) {
        List<AttachmentLocalDto> attachments = new ArrayList<>();
        // A conversation that is not found yields an empty list.
        ConversationLocalDto conversationLocalDto = mediator.getFinders().getConversationFinder().findConversation(conversationId);
        if (conversationLocalDto != null) {
            // Realm sorts ascending by default, so messages are visited oldest first and
            // attachments come out in that order before type sorting.
            for (Iterator iterator = conversationLocalDto.getMessagesValue().sort("incomingDateMillis").iterator(); iterator.hasNext(); ) {
                MessageLocalDto messageLocalDto = (MessageLocalDto) iterator.next();
                // A message contributes only if it has attributes with at least one attachment,
                // has a folder id list that does not match the Sent rule, and is not a draft.
                if (messageLocalDto.getMessageAttributesValue() != null
                        && Utils.isCollectionNotEmpty(messageLocalDto.getMessageAttributesValue().getAttachments())
                        && messageLocalDto.getFolderIdsValue() != null
                        && !labelsMatchingRule.matchesLabels(messageLocalDto.getFolderIdsValue(), folderListingRule.findListingRule(SystemFolderIdentifier.SENT, listingRules))
                        && messageLocalDto.getDraftValue() == null) {
                    // All of the message's attachments are added together, with no de-duplication
                    // across messages.
                    attachments.addAll(messageLocalDto.getMessageAttributesValue().getAttachments());
                }
            }
        }
        return attachments;
    }

    public final List<AttachmentLocalDto> loadMessageAttachments(String messageId) {
        ArrayList<AttachmentLocalDto> attachments = new ArrayList<>();
        // The lookup uses the mail id stored in the message attributes.
        MessageLocalDto messageLocalDto = mediator.getFinders().getConversationFinder().findMessageByAttributesMailId(messageId);
        if (messageLocalDto != null && messageLocalDto.getMessageAttributesValue() != null) {
            // When the message is found, its own attachment list is returned; otherwise the empty
            // list below is returned.
            return messageLocalDto.getMessageAttributesValue().getAttachments();
        }
        return attachments;
    }

    //====================================================================================================================================================================================================================
    //----------------------------------------------- HELPER METHODS -----------------------------------------------
    //====================================================================================================================================================================================================================

    public final AttachmentsRequest toRequest(List<AttachmentLocalDto> dtos) {
        // The flat list and each date section both keep the input order.
        List<Attachment> attachments = toAttachments(dtos);
        Map<String, List<Attachment>> groupedAttachments = groupByDate(attachments);
        return new AttachmentsRequest(groupedAttachments, attachments);
    }

    public final AttachmentsRequest toSortedRequest(List<AttachmentLocalDto> dtos) {
        List<Attachment> attachments = toAttachments(dtos);
        List<Attachment> sortedAttachments = attachmentSorter.sortByType(attachments);
        // Sections follow the sorted list, so each day keeps type order and days appear in the
        // order of their first sorted attachment.
        Map<String, List<Attachment>> groupedSortedAttachments = groupByDate(sortedAttachments);
        return new AttachmentsRequest(groupedSortedAttachments, sortedAttachments);
    }

    // Takes attachments older than the given date; a page is closed once it holds the limit
    // and the next attachment falls on a different day.
    public final List<AttachmentLocalDto> pageAttachments(List<AttachmentLocalDto> fetchedAttachments, long date) {
        // Counts only the attachments added to the page; skipped newer ones are not counted.
        int pageSize = 0;
        List<AttachmentLocalDto> pagedAttachments = new ArrayList<>();
        for (int i = 0; i < fetchedAttachments.size(); i++) {
            AttachmentLocalDto fetchedAttach = fetchedAttachments.get(i);
            // A date of zero or less means the first page and nothing is skipped. Otherwise only
            // attachments strictly older than the date are taken.
            if (date > 0) {
                if (date > fetchedAttach.getIncomingDateMillisValue()) {
                    pagedAttachments.add(fetchedAttach);
                } else {
                    continue;
                }
            } else {
                pagedAttachments.add(fetchedAttach);
            }
            pageSize++;
            // Days are compared by the formatTimestamp text of adjacent items. Example: the 25th
            // item is taken on day D and the next item is also on D, so the loop continues; the
            // 26th is taken, the next item is on day E, and the page stops at 26. The last item in
            // the list also ends the page.
            if (pageSize >= ATTACHMENTS_QUANTITY_LIMIT
                    && fetchedAttachments.size() > (i + 1)
                    && dateTextGenerator.formatTimestamp(fetchedAttach.getIncomingDateMillisValue()).equals(
                    dateTextGenerator.formatTimestamp(fetchedAttachments.get(i + 1).getIncomingDateMillisValue()))
            ) {
                continue;
            } else if (pageSize >= ATTACHMENTS_QUANTITY_LIMIT) {
                break;
            }
        }
        return pagedAttachments;
    }

    /**
     * Maps one to one in list order; a null list throws NullPointerException.
     */
    public final List<Attachment> toAttachments(List<AttachmentLocalDto> dtos) {
        List<Attachment> attachments = new ArrayList<>();
        for (AttachmentLocalDto attachment : dtos) {
            attachments.add(attachmentMapper.map(attachment));
        }
        return attachments;
    }

    public final Map<String, List<Attachment>> groupByDate(Collection<Attachment> attachments) {
        // LinkedHashMap keeps sections in the order of their first attachment.
        Map<String, List<Attachment>> map = new LinkedHashMap<>();
        if (!Utils.isCollectionEmpty(attachments)) {
            for (Attachment attachment : attachments) {
                // Two attachments share a section exactly when formatSeconds returns equal text
                // for their incoming dates.
                String sectionName = dateTextGenerator.formatSeconds(attachment.getIncomingDate());
                List<Attachment> sectionList = map.get(sectionName);
                if (sectionList == null) {
                    sectionList = new ArrayList<>();
                }
                sectionList.add(attachment);
                // The put is needed only for a new section; for an existing one it stores the same
                // list again.
                map.put(sectionName, sectionList);
            }
        }
        return map;
    }

    //====================================================================================================================================================================================================================
    //----------------------------------------------- DATABASE INSERT/UPDATE  -----------------------------------------------
    //====================================================================================================================================================================================================================

    public final void deleteBefore(long monthAgoDate, Realm realm) {
        // The deleter reaches the realm through the mediator, and that is the realm whose
        // transaction is open.
        mediator.getDeleters().getAttachmentDeleter().deleteByModificationDate(monthAgoDate);
    }

    public final void insertNewAttachments(List<Attachment> attachments, Realm realm) {
        for (Attachment attachment : attachments) {
            AttachmentLocalDto databaseAttachmentDto =
                    mediator.getFinders().getAttachmentFinder().findByUrl(attachment.getFileUrl());

            if (databaseAttachmentDto == null) {
                upsertAttachment(attachment);
            }
        }
    }

    public final AttachmentLocalDto upsertAttachment(Attachment attachment) {
        // A row is created from the file URL and then filled from the Attachment by the copier;
        // both steps run inside the caller's transaction.
        AttachmentLocalDto attachmentDb = mediator.getCreators()
                .getAttachmentCreator().createAttachment(attachment.getFileUrl());
        mediator.getCopiers()
                .getAttachmentCopier().copyAttachmentToLocal(attachment, attachmentDb);
        return attachmentDb;
    }
}
