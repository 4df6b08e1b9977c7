/*
 * Builds Realm queries for conversations and messages of the current account. Message lookups
 * start from messageQuery, which filters by account email, then narrow by draft, attribute or
 * conversation fields. findAllConversations is the only query here with no email filter. Single
 * lookups return the first match or null, and lists come back as Realm results, except the empty
 * list searchDrafts returns for a blank query. The send and retry queries are returned unexecuted,
 * so callers can refine them further.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.utils.Utils;

public class ConversationFinder extends DbOperationsHelper {

    public ConversationFinder(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * Returns null when the account has no conversation with this id.
     */
    public ConversationLocalDto findConversation(String conversationId) {
        return getRealm().where(ConversationLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("conversationId", conversationId).findFirst();
    }

    public MessageLocalDto findMessageByMailId(String mailId) {
        // Looks by draft.mailId and then draft.rootDraftMailId, an equal id before one containing
        // it for each. The first hit wins, so this order sets precedence when several messages
        // match.
        MessageLocalDto message = messageQuery().equalTo("draft.mailId", mailId).findFirst();

        if (message == null) {
            // contains matches substrings, so an id "12" can find a message whose draft mail id is
            // "a123".
            message = messageQuery().contains("draft.mailId", mailId).findFirst();
        }

        if (message == null) {
            message = messageQuery().equalTo("draft.rootDraftMailId", mailId).findFirst();
        }

        if (message == null) {
            message = messageQuery().contains("draft.rootDraftMailId", mailId).findFirst();
        }

        return message;
    }

    public MessageLocalDto findMessageByDraftId(String draftId) {
        return messageQuery().equalTo("draft.draftId", draftId).findFirst();
    }

    /**
     * Tries the received-message attributes first, then falls back to the draft-based search of
     * findMessageByMailId.
     */
    public MessageLocalDto findMessageByAttributesMailId(String mailId) {
        MessageLocalDto messageDto = messageQuery().equalTo("messageAttributes.mailId", mailId).findFirst();
        if (messageDto == null) {
            messageDto = findMessageByMailId(mailId);
        }
        return messageDto;
    }

    public List<MessageLocalDto> searchDrafts(String query) {
        // A null or empty query returns a new empty ArrayList rather than Realm results.
        if (Utils.isNullOrEmpty(query)) {
            return new ArrayList<>();
        }
        // Searches the messages that have a draft by case-insensitive match on
        // subject, snippet, sender email or sender name, newest incoming first.
        RealmQuery<MessageLocalDto> search = messageQuery().isNotNull("draft")
                .beginGroup()
                .contains("messageAttributes.subject", query, Case.INSENSITIVE).or()
                .contains("messageAttributes.snippet", query, Case.INSENSITIVE).or()
                .contains("messageAttributes.from.email", query, Case.INSENSITIVE).or()
                .contains("messageAttributes.from.name", query, Case.INSENSITIVE).endGroup()
                .sort("incomingDateMillis", Sort.DESCENDING);

        return search.findAll();
    }

    public RealmResults<ConversationLocalDto> findAllConversations() {
        return getRealm().where(ConversationLocalDto.class).findAll();
    }

    public List<MessageLocalDto> findMessagesByConversationId(String conversationId) {
        return messageQuery().equalTo("conversation.conversationId", conversationId).findAll();
    }

    public final RealmQuery<MessageLocalDto> messageQuery() {
        return getRealm().where(MessageLocalDto.class).equalTo("email", getUserEmail());
    }

    /**
     * Wraps the lookup in begin and commit on the same Realm, so it cannot be called while a
     * transaction is already open on that Realm.
     */
    public ConversationLocalDto findConversationInTransaction(String conversationId) {
        // Both return paths commit after beginTransaction. Keep them paired if another exit is
        // added.
        getRealm().beginTransaction();
        ConversationLocalDto conversationLocalDto = findConversation(conversationId);
        if (conversationLocalDto == null) {
            getRealm().commitTransaction();
            return null;
        }

        getRealm().commitTransaction();
        return conversationLocalDto;
    }

    public synchronized RealmQuery<MessageLocalDto> markedToSendQuery() {
        return messageQuery().equalTo("draft.markedToSend", true);
    }

    /**
     * Matches drafts marked to send when the sync state is one of four blocked or invalid states,
     * or there is any send attempt, or there are at least three sync attempts. A draft in another
     * state with 0 send attempts and 2 sync attempts is left out; a third sync attempt brings it
     * in.
     */
    public synchronized RealmQuery<MessageLocalDto> retryableDraftsQuery() {
        return messageQuery()
                .equalTo("draft.markedToSend", true).beginGroup().in("draft.syncStateField", new String[]{
                        DraftLocalDto.SyncState.CREATE_BLOCKED.name(),
                        DraftLocalDto.SyncState.CREATE_INVALID.name(),
                        DraftLocalDto.SyncState.UPDATE_INVALID.name(),
                        DraftLocalDto.SyncState.SEND_BLOCKED.name()
                }).or().greaterThan("draft.sendAttempts", 0).or().greaterThanOrEqualTo("draft.syncAttempts", 3).endGroup();
    }

}
