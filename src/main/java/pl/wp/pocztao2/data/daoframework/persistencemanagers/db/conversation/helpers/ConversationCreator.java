/*
 * Creates Realm objects for conversations, drafts, messages, message attributes and participants,
 * each stamped with the current account email from DbOperationsHelper. Objects made with
 * createObject need an open write transaction on the Realm and a primary key not yet in use.
 * Message and attribute keys join an id and the account email with "#", so the same id can exist
 * once per account. createMessage ties the pieces together by creating a draft under the same
 * generated local id.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers;

import io.realm.RealmList;

import pl.wp.data.base.utils.GenerateLocalId;
import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.MessageAttributesLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.data.message.local.MessageParticipantLocalDto;
import pl.wp.data.message.local.SpamInfoLocalDto;
import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

public class ConversationCreator extends DbOperationsHelper {

    /**
     * Supplies the local id shared by a new message and its draft.
     */
    public final GenerateLocalId localIdGenerator;
    /**
     * Supplies the time written to a new message's modification and incoming dates.
     */
    public final Clock clock;

    public ConversationCreator(DbOperationsMediator dbOperationsMediator,
                               GenerateLocalId localIdGenerator,
                               Clock clock) {
        super(dbOperationsMediator);
        this.localIdGenerator = localIdGenerator;
        this.clock = clock;
    }

    /**
     * copyToRealmOrUpdate overwrites a stored conversation with the same primary key instead of
     * failing.
     */
    public ConversationLocalDto createConversation(String conversationId) {
        return getRealm().copyToRealmOrUpdate(new ConversationLocalDto(conversationId, getUserEmail()));
    }

    public DraftLocalDto createDraft(String localId) {
        DraftLocalDto draftDto = getRealm().createObject(DraftLocalDto.class, localId);
        draftDto.setUserEmail(getUserEmail());
        return draftDto;
    }

    /**
     * For a generated id "L1", the message key is "L1#" plus the account email, while its draft
     * key is just "L1". The draft starts with mail id "new" and empty content, and both dates get
     * the same clock reading.
     */
    public MessageLocalDto createMessage() {
        String localId = localIdGenerator.invoke();
        long now = clock.currentTimeMillis();
        // Primary key is "<id>#<account email>"
        MessageLocalDto message = getRealm().createObject(MessageLocalDto.class, localId + "#" + getUserEmail());
        message.setEmailValue(getUserEmail());
        message.setDraftValue(createDraft(localId));
        message.getDraftValue().setMailId("new");
        message.setModificationDateMillisValue(now);
        message.setIncomingDateMillisValue(now);
        message.getDraftValue().setContent("");
        message.setFolderIdsValue(new RealmList<>(4));

        return message;
    }

    /**
     * The attributes object gets the same "mailId#email" key as the message, so both can be
     * created from one mail id.
     */
    public MessageLocalDto createMessageWithAttributes(String mailId) {
        MessageLocalDto messageDto = getRealm().createObject(MessageLocalDto.class, mailId + "#" + getUserEmail());
        messageDto.setEmailValue(getUserEmail());
        messageDto.setMessageAttributesValue(createMessageAttributes(mailId));

        return messageDto;
    }

    public MessageAttributesLocalDto createMessageAttributes(String mailId) {
        MessageAttributesLocalDto messageAttributesLocalDto = getRealm().createObject(MessageAttributesLocalDto.class, mailId + "#" + getUserEmail());
        messageAttributesLocalDto.setMailId(mailId);
        messageAttributesLocalDto.setEmail(getUserEmail());

        return messageAttributesLocalDto;
    }

    public MessageParticipantLocalDto createMessageParticipant(String email, String name) {
        return getRealm().copyToRealmOrUpdate(new MessageParticipantLocalDto(getUserEmail(), email, name));
    }

    public SpamInfoLocalDto createSpamInfo() {
        // Built with its constructor only, unlike the other creators here, which go through
        // getRealm(); it is stored with the attributes that link it.
        return new SpamInfoLocalDto();
    }
}
