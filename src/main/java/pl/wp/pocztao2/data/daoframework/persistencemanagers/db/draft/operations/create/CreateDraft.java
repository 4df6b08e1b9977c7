/*
 * execute builds the records through the conversation and attachment creators of one mediator and
 * returns a Draft mapped by DraftR2PMapper from the new message. The message comes first, because
 * the conversation is created from the id of the draft that the message carries. addParticipants
 * copies each given receiver list, in order, into the matching draft list.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.data.message.local.MessageParticipantLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ICreateOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.RealmOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationCreator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftR2PMapper;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.pocztao2.domain.draft.model.AttachmentData;
import pl.wp.pocztao2.domain.draft.model.DraftData;
import pl.wp.pocztao2.domain.draft.model.MessageParticipantData;

import java.util.List;

/**
 * Stores a new draft of the user, in a conversation of its own, sent from the user's address: an
 * empty one, or one that starts with the given data (an answer's or a forward's subject,
 * recipients and the forwarded attachments, which the mail service already holds).
 */
public class CreateDraft extends RealmOperation implements ICreateOperation<Draft>, IDbOperationHelperClient {

    /**
     * Null for an empty draft; then only the conversation and the sender are set.
     */
    public final DraftData data;

    public CreateDraft() {
        this(null);
    }

    public CreateDraft(DraftData data) {
        this.data = data;
    }

    @Override
    public Object execute() {
        DbOperationsMediator mediator = new DbOperationsMediator(this);
        ConversationCreator creator = mediator.getCreators().getConversationCreator();
        MessageLocalDto message = creator.createMessage();
        DraftLocalDto draft = message.getDraftValue();
        message.setConversationValue(creator.createConversation(draft.getDraftId()));
        // The sender is the user's address with no name, and it is set even without data.
        draft.setSender(creator.createMessageParticipant(getUserEmail(), null));
        if (data != null) {
            draft.setSubject(data.getSubject());
            // Receivers, CC and BCC go into separate lists; an empty source list adds nobody.
            addParticipants(creator, data.getReceivers(), draft.getRecipients());
            addParticipants(creator, data.getCcReceivers(), draft.getCcRecipients());
            addParticipants(creator, data.getBccReceivers(), draft.getBccRecipients());
            // The attachment list is read without a null check, so data must hold a list, empty
            // when there are none.
            for (AttachmentData attachment : data.getAttachments()) {
                DraftAttachmentLocalDto attachmentDto = mediator.getCreators().getAttachmentCreator().createDraftAttachment();
                attachmentDto.setRemoteId(attachment.getId());
                attachmentDto.setName(attachment.getName());
                attachmentDto.setMimeType(attachment.getMimeType());
                attachmentDto.setSize(attachment.getSize());
                attachmentDto.setUrlPath(attachment.getFileUrl());
                // Each copied attachment starts COMMITTED, since its remote id and URL path come
                // from the data.
                attachmentDto.setSyncState(DraftAttachmentLocalDto.SyncState.COMMITTED);
                draft.getAttachments().add(attachmentDto);
            }
        }
        // The caller gets the mapped Draft, not the local records.
        return new DraftR2PMapper().map(message);
    }

    /**
     * Makes one new participant record per entry, with its email and name, and appends it after
     * what the target list already holds.
     */
    private void addParticipants(ConversationCreator creator, List<MessageParticipantData> from, List<MessageParticipantLocalDto> to) {
        for (MessageParticipantData participant : from) {
            to.add(creator.createMessageParticipant(participant.getEmail(), participant.getName()));
        }
    }
}
