/*
 * execute selects the draft's stored message by its local id, checks it with the validator and
 * looks for a message already stored under the mail id. Only when there is none does
 * storeSentMessage build the sent copy from the draft's fields. Then the draft's message and draft
 * records are deleted, along with the records that nothing links any more.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.other;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.DeleteNotLinkedMessageFields;
import pl.wp.data.message.local.MessageAttributesLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationCreator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

import io.realm.RealmList;

/**
 * A sent draft leaves the outbox: it becomes the sent message in the Sent folder (2) of its
 * conversation, stored under the mail id the mail service gave it, so that the listing's next
 * fetch of that message replaces it (one the listing fetched already stays as it is).
 */
public class TurnDraftIntoMessageAfterSend extends ARealmSaveOperation implements IDbOperationHelperClient {

    public final Draft draft;
    public final MessageValidator validator;

    public TurnDraftIntoMessageAfterSend(Draft draft, MessageValidator validator) {
        this.draft = draft;
        this.validator = validator;
    }

    @Override
    public void execute() {
        DbOperationsMediator mediator = getMediator();
        MessageLocalDto draftMessage = mediator.getMessageHelper().getSelector().selectById(draft.getDraftId());
        validator.validate(draftMessage);
        DraftLocalDto draftDto = draftMessage.getDraftValue();
        // A local message id joins the mail id and the user's email with '#': for mail id 57, the
        // id looked up is "57#" followed by the email.
        boolean fetched = getRealm().where(MessageLocalDto.class)
                .equalTo("id", draft.getMailId() + "#" + getUserEmail())
                .findFirst() != null;
        if (!fetched) {
            storeSentMessage(mediator, draftMessage, draftDto);
        }
        // Deletion comes after the copy, because storeSentMessage reads the draft's fields and the
        // message's conversation.
        draftMessage.deleteFromRealm();
        // draftDto was taken before the message was deleted, so the draft record can still be
        // deleted here.
        mediator.getDeleters().getDraftDeleter().deleteDraftDto(draftDto);
        // This runs last, once both draft records are gone, so it sees what the sent copy now
        // links.
        new DeleteNotLinkedMessageFields().deleteAllNotLinked(getRealm());
    }

    private void storeSentMessage(DbOperationsMediator mediator, MessageLocalDto draftMessage, DraftLocalDto draftDto) {
        ConversationCreator creator = mediator.getCreators().getConversationCreator();
        // The message is built from the service's mail id rather than from the draft id.
        MessageLocalDto message = creator.createMessageWithAttributes(draft.getMailId());
        MessageAttributesLocalDto attributes = message.getMessageAttributesValue();
        attributes.setSubject(draftDto.getSubject());
        attributes.setContent(draftDto.getContent());
        // The user's own sent message is stored as read.
        attributes.setUnread(false);
        // With no sender, From stays empty; the recipient lists are copied without such a check.
        if (draftDto.getSender() != null) {
            attributes.getFrom().add(draftDto.getSender());
        }
        attributes.getTo().addAll(draftDto.getRecipients());
        attributes.getCc().addAll(draftDto.getCcRecipients());
        attributes.getBcc().addAll(draftDto.getBccRecipients());
        message.setConversationValue(draftMessage.getConversationValue());
        message.setFolderIdsValue(new RealmList<>(2));
        // A single clock reading sets both dates, so the two are equal.
        long now = mediator.clock.currentTimeMillis();
        message.setIncomingDateMillisValue(now);
        message.setModificationDateMillisValue(now);
    }

    public interface Factory {
        TurnDraftIntoMessageAfterSend create(Draft draft);
    }
}
