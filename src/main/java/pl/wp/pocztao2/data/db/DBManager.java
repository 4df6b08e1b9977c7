/*
 * Keeps the local Realm store in step with the mailbox listing: it deletes conversations and
 * segregators, and it builds the ordered list of conversations and segregators that a label shows.
 * loadListing queries the messages for one label, newest first, and hands them to buildListing.
 * buildListing collapses them into one entry per conversation, using pickRepresentativeMessage and
 * hasLabel, and inserts segregators in date order. Writes run inside Realm transactions. The
 * delete methods and the listing build hold this instance's lock, so they do not interleave on one
 * DBManager. When a delete fails, handleError cancels any open transaction and logs the error
 * instead of rethrowing.
 */
package pl.wp.pocztao2.data.db;

import android.text.TextUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.SegregatorRealm;
import pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm;
import pl.wp.pocztao2.data.model.realm.conversations.IListingObjectRealm;
import pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.utils.UtilsDataBase;
import pl.wp.pocztao2.utils.label.LabelState;
import pl.wp.pocztao2.utils.label.LabelUtils;

public class DBManager {

    /**
     * Decides which label ids count as enabled. buildListing consults it both to hide
     * conversations that are covered by segregators and to choose which segregators it
     * interleaves.
     */
    public final LabelState labelState = new LabelState();

    /**
     * Acts only for label 5 or 3; any other id returns without touching the store. It deletes
     * every conversation of the user that has at least one message carrying the label, all in a
     * single transaction.
     */
    public synchronized void clearLabelConversations(Realm realm, String userId, int label) {
        if (label == 5 || label == 3) {
            try {
                final RealmQuery<ConversationRealm> realmQuery = realm.where(ConversationRealm.class);
                realmQuery.equalTo("userId", userId);
                realmQuery.equalTo("messages.labels.id", label);

                final RealmResults<ConversationRealm> results = realmQuery.findAll();

                // Walking from the last index down keeps the indices still to be visited valid if
                // the live results shrink as conversations are deleted.
                int iterator = results.size() - 1;
                realm.beginTransaction();
                while (iterator > -1) {
                    final ConversationRealm conversation = results.get(iterator);
                    UtilsDataBase.deleteConversation(conversation, userId, realm);
                    iterator--;
                }
                realm.commitTransaction();
            } catch (Throwable e) {
                handleError(e, realm);
            }
        }
    }

    /**
     * Runs its own transaction. A conversation is found by user and localId, which ConversationOld
     * supplies as its uniqueId. A segregator is found by user and by the label id of the object.
     */
    public final synchronized void deleteListingObject(Realm realm, String userId, IListingObject conversation) {
        try {
            realm.beginTransaction();
            if (!conversation.isSegregator()) {
                final RealmQuery<ConversationRealm> realmQuery = realm.where(ConversationRealm.class);
                realmQuery.equalTo("userId", userId);
                realmQuery.equalTo("localId", conversation.getLocalId());
                final ConversationRealm conversationRealm = realmQuery.findFirst();
                UtilsDataBase.deleteConversation(conversationRealm, userId, realm);
            } else {
                // A segregator with a null or empty name is skipped, yet the transaction is still
                // opened and committed with no change.
                if (!TextUtils.isEmpty(conversation.getName())) {
                    final RealmQuery<SegregatorRealm> realmQuerySeg = realm.where(SegregatorRealm.class);
                    realmQuerySeg.equalTo("userId", userId);
                    realmQuerySeg.equalTo("label.id", conversation.getLabel());
                    final SegregatorRealm segregatorRealm = realmQuerySeg.findFirst();
                    UtilsDataBase.deleteSegregator(segregatorRealm);
                }
            }
            realm.commitTransaction();
        } catch (Throwable e) {
            handleError(e, realm);
        }
    }

    /**
     * Each object gets a separate transaction, because deleteListingObject opens and commits its
     * own. A failing object is logged and the loop goes on, and earlier deletions stay committed.
     * Reentering the same lock is allowed, since Java monitors are reentrant.
     */
    public synchronized void deleteListingObjects(Realm realm, String userId, List<IListingObject> conversations) {
        for (IListingObject listingObject : conversations) {
            deleteListingObject(realm, userId, listingObject);
        }
    }

    /**
     * Expects messages sorted newest first and returns conversations and segregators in display
     * order, each conversation at most once. When lastDate is positive, only segregators older
     * than it are used. A null loadMoreDate caps the result at 25 conversations. A non-null
     * loadMoreDate removes that cap and stops at a page boundary instead (see the break below).
     */
    public final List<IListingObjectRealm> buildListing(Realm realm, long lastDate, String userId, int label, List<MessageRealm> messages, Long loadMoreDate) {
        synchronized (this) {
            final List<IListingObjectRealm> listingObjects = new ArrayList<>();
            // Sorts ascending by incoming date, so the newest message ends up last.
            // pickRepresentativeMessage relies on this order because it scans from the end.
            final Comparator<MessageRealm> comparator = new Comparator<MessageRealm>() {
                @Override
                public int compare(MessageRealm msg1, MessageRealm msg2) {
                    return Long.valueOf(msg1.getIncomingDate()).compareTo(Long.valueOf(msg2.getIncomingDate()));
                }
            };

            List<SegregatorRealm> segregators = new ArrayList<>();
            // Segregators are loaded only for label 1 with a non-empty message list; otherwise
            // none are inserted. Only segregators holding messages are loaded, newest first.
            if (label == 1 && !messages.isEmpty()) {
                if (lastDate > 0L) {
                    final RealmQuery<SegregatorRealm> segregatorQuery = realm.where(SegregatorRealm.class);
                    segregatorQuery.equalTo("userId", userId);
                    segregatorQuery.lessThan("incomingDate", lastDate);
                    segregatorQuery.greaterThan("messagesCount", 0);
                    segregatorQuery.sort("incomingDate", Sort.DESCENDING);
                    segregators = segregatorQuery.findAll();
                } else {
                    final RealmQuery<SegregatorRealm> segregatorQuery = realm.where(SegregatorRealm.class);
                    segregatorQuery.equalTo("userId", userId);
                    segregatorQuery.greaterThan("messagesCount", 0);
                    segregatorQuery.sort("incomingDate", Sort.DESCENDING);
                    segregators = segregatorQuery.findAll();
                }
            }
            // A transaction is needed because the loop deletes orphan messages and reorders each
            // conversation's managed message list in place.
            realm.beginTransaction();
            try {
            // Index just past the last inserted segregator. It is subtracted from the listing size
            // so that only conversations count toward the page size of 25.
            int addedSegregator = 0;

            // Example with loadMoreDate null: 3 segregators plus 25 conversations give a size of
            // 28, and 28 - 3 = 25 ends the loop.
            for (int i = 0; i < messages.size() && (loadMoreDate != null || listingObjects.size() - addedSegregator < 25); i++) {
                final MessageRealm message = messages.get(i);
                if (message != null && message.isValid()) {
                    // A message without a conversation is deleted and contributes nothing.
                    if (message.getConversation() == null) {
                        UtilsDataBase.deleteMessage(message, userId, realm);
                    } else if (!listingObjects.contains(message.getConversation())) {
                        final List<MessageRealm> messagesInConversation = message.getConversation().getMessages();
                        final boolean drafts = label == 4;
                        // For label 4, a single-message conversation is skipped when its draft is
                        // marked to delete, marked to send or failed to send. A conversation is
                        // also skipped when the scanned message carries label 3.
                        if (drafts) {
                            if (messagesInConversation.size() == 1) {
                                final DraftStateRealm state = message.getDraftAttributes().getState();
                                if (state.getUserActionsState().isMarkedToDelete() || (state.getUserActionsState().isMarkedToSend() || state.isSendFailed()) && label != 6) {
                                    continue;
                                }
                            }
                            if (hasLabel(message.getLabels(), 3)) {
                                continue;
                            }
                        }
                        // For label 1, a conversation is hidden when every one of its messages has
                        // an enabled segregator label. The break counts each message once.
                        // Example: 3 messages, 3 counted, so it is hidden; with 2 counted it is
                        // shown.
                        if (label == 1) {
                            int counter = 0;
                            for (MessageRealm messageC : messagesInConversation) {
                                for (LabelRealm labelC : messageC.getLabels()) {
                                    if (LabelUtils.isSegregatorLabel(labelC.getId()) && labelState.isLabelEnabled(labelC.getId())) {
                                        counter++;
                                        break;
                                    }
                                }
                            }
                            if (counter == messagesInConversation.size()) {
                                continue;
                            }
                        }
                        Collections.sort(messagesInConversation, comparator);
                        final MessageRealm messageRepresentative = pickRepresentativeMessage(messagesInConversation, label);

                        // With a positive loadMoreDate, the build stops at the first
                        // representative older than that date, but only when the conversation
                        // count is a multiple of 25. Example: loadMoreDate 1000, 25 conversations
                        // so far, representative dated 900: stop. At 24 conversations the loop
                        // continues.
                        if (loadMoreDate != null && loadMoreDate > 0 && messageRepresentative.getIncomingDate() < loadMoreDate && (listingObjects.size() - addedSegregator) % 25 == 0) {
                            break;
                        }

                        // A conversation is placed only when the current message is not older than
                        // the representative chosen for it; otherwise this message adds nothing.
                        if (message.getIncomingDate() >= messageRepresentative.getIncomingDate()) {
                            if (addedSegregator < segregators.size()) {
                                // Inserts each remaining segregator that has an enabled label and
                                // is newer than the message, just ahead of the conversation.
                                // Example: segregators dated 900 and 500 with a message dated 600:
                                // only 900 is inserted, and addedSegregator becomes 1.
                                for (int j = addedSegregator; j < segregators.size(); j++) {
                                    if (segregators.get(j).getLabel() != null && labelState.isLabelEnabled(segregators.get(j).getLabel().getId()) && segregators.get(j).getIncomingDate() > message.getIncomingDate()) {
                                        listingObjects.add(segregators.get(j));
                                        addedSegregator = j + 1;
                                    }
                                }
                            }

                            listingObjects.add(message.getConversation());
                        }
                    }
                }
            }
            realm.commitTransaction();
            } finally {
                // Reached with an open transaction only when an exception skipped the commit. The
                // exception still propagates to the caller, unlike in the delete methods.
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
            }
            return listingObjects;
        }
    }

    /**
     * If fewer than 25 messages are at or after loadMoreDate, the query is redone without the date
     * bound so the page can fill. Because the long is boxed, loadMoreDate is never null here, so
     * the 25 cap is off. With loadMoreDate 0 the page-break check never fires, and every
     * conversation is listed.
     */
    public List<IListingObjectRealm> loadListing(Realm realm, long loadMoreDate, String userId, int mCurrentLabel) {
        final RealmQuery<MessageRealm> messagesQuery = realm.where(MessageRealm.class);
        messagesQuery.equalTo("userId", userId);
        messagesQuery.equalTo("labels.id", mCurrentLabel);
        messagesQuery.greaterThanOrEqualTo("incomingDate", loadMoreDate);
        messagesQuery.sort("incomingDate", Sort.DESCENDING);
        RealmResults<MessageRealm> messages = messagesQuery.findAll();

        if (messages.size() < 25) {
            final RealmQuery<MessageRealm> messagesQuery2 = realm.where(MessageRealm.class);
            messagesQuery2.equalTo("userId", userId);
            messagesQuery2.equalTo("labels.id", mCurrentLabel);
            messagesQuery2.sort("incomingDate", Sort.DESCENDING);
            messages = messagesQuery2.findAll();
        }
        return buildListing(realm, 0L, userId, mCurrentLabel, messages, loadMoreDate);
    }

    /**
     * The list must be non-empty and sorted ascending by date. The newest message that has the
     * label wins; drafts are excluded unless the label is 4. If none qualifies, the newest message
     * is returned.
     */
    public final MessageRealm pickRepresentativeMessage(List<MessageRealm> messagesInConversation, int label) {
        int counter = messagesInConversation.size() - 1;
        final boolean skipDrafts = label != 4;

        while (counter > -1) {
            if (hasLabel(messagesInConversation.get(counter).getLabels(), label) && (!skipDrafts || !messagesInConversation.get(counter).getFlags().isDraft())) {
                return messagesInConversation.get(counter);
            }
            counter--;
        }
        return messagesInConversation.get(messagesInConversation.size() - 1);
    }

    /**
     * Cancels an open transaction so the Realm is not left mid-write, then logs the error without
     * rethrowing it.
     */
    public final void handleError(Throwable throwable, Realm realm) {
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }
        ScriptoriumExtensions.logError(throwable, this);
    }

    /**
     * Linear scan that compares ids only; an empty list gives false.
     */
    public boolean hasLabel(List<LabelRealm> labels, int label) {
        for (LabelRealm l : labels) {
            if (l.getId() == label) {
                return true;
            }
        }
        return false;
    }
}
