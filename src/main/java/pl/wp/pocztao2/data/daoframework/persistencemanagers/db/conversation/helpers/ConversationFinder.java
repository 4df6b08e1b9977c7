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

    public ConversationLocalDto findConversation(String conversationId) {
        return getRealm().T1(ConversationLocalDto.class)
                .p("email", getUserEmail())
                .p("conversationId", conversationId).s();
    }

    public MessageLocalDto findMessageByMailId(String mailId) {
        // Looks by draft.mailId and then draft.rootDraftMailId, trying p and then e for each. The
        // first hit wins, so this order sets precedence when several messages match.
        MessageLocalDto message = messageQuery().p("draft.mailId", mailId).s();

        if (message == null) {
            message = messageQuery().e("draft.mailId", mailId).s();
        }

        if (message == null) {
            message = messageQuery().p("draft.rootDraftMailId", mailId).s();
        }

        if (message == null) {
            message = messageQuery().e("draft.rootDraftMailId", mailId).s();
        }

        return message;
    }

    public MessageLocalDto findMessageByDraftId(String draftId) {
        return messageQuery().p("draft.draftId", draftId).s();
    }

    public MessageLocalDto findMessageByAttributesMailId(String mailId) {
        MessageLocalDto messageDto = messageQuery().p("messageAttributes.mailId", mailId).s();
        // Falls back to draft ids when no received message has this mail id.
        if (messageDto == null) {
            messageDto = findMessageByMailId(mailId);
        }
        return messageDto;
    }

    public List<MessageLocalDto> searchDrafts(String query) {
        // A null or empty query returns a new empty list instead of querying.
        if (Utils.isNullOrEmpty(query)) {
            return new ArrayList<>();
        }
        // Searches drafts by case-insensitive match on subject, snippet, sender email or sender
        // name, newest incoming first.
        RealmQuery<MessageLocalDto> search = messageQuery().E("draft")
                .c()
                .f("messageAttributes.subject", query, Case.INSENSITIVE).N()
                .f("messageAttributes.snippet", query, Case.INSENSITIVE).N()
                .f("messageAttributes.from.email", query, Case.INSENSITIVE).N()
                .f("messageAttributes.from.name", query, Case.INSENSITIVE).l()
                .O("incomingDateMillis", Sort.DESCENDING);

        return search.r();
    }

    public RealmResults<ConversationLocalDto> findAllConversations() {
        // No account email is passed here, unlike findConversation, so the results can span
        // accounts.
        return getRealm().T1(ConversationLocalDto.class).r();
    }

    public List<MessageLocalDto> findMessagesByConversationId(String conversationId) {
        return messageQuery().p("conversation.conversationId", conversationId).r();
    }

    public final RealmQuery<MessageLocalDto> messageQuery() {
        return getRealm().T1(MessageLocalDto.class).p("email", getUserEmail());
    }

    public ConversationLocalDto findConversationInTransaction(String conversationId) {
        // Both return paths call m() after beginTransaction. Keep them paired if another exit is
        // added.
        getRealm().beginTransaction();
        ConversationLocalDto conversationLocalDto = findConversation(conversationId);
        if (conversationLocalDto == null) {
            getRealm().m();
            return null;
        }

        getRealm().m();
        return conversationLocalDto;
    }

    public synchronized RealmQuery<MessageLocalDto> markedToSendQuery() {
        return messageQuery().n("draft.markedToSend", true);
    }

    public synchronized RealmQuery<MessageLocalDto> retryableDraftsQuery() {
        // States are matched by their enum name() strings, so renaming these constants changes
        // what this query selects.
        return messageQuery()
                .n("draft.markedToSend", true).c().y("draft.syncStateField", new String[]{
                        DraftLocalDto.SyncState.CREATE_BLOCKED.name(),
                        DraftLocalDto.SyncState.CREATE_INVALID.name(),
                        DraftLocalDto.SyncState.UPDATE_INVALID.name(),
                        DraftLocalDto.SyncState.SEND_BLOCKED.name()
                }).N().u("draft.sendAttempts", 0).N().v("draft.syncAttempts", 3).l();
    }

}
