/*
 * Copies a batch of server messages into the local Realm store, turning each into a local message
 * linked to a conversation and carrying either draft data or regular message attributes. For each
 * message, saveMessages finds or creates the local message, skips it when hasActiveDraft says so,
 * links it to the right conversation, sets dates and folders, and then fills the draft branch
 * (updateDraft) or the attribute branch (updateSpamInfo, then updateMessageAttributes). All
 * lookups, creations, copies and deletions go through one mediator built around this operation.
 * After the whole batch, one cleanup call runs on the same realm.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.operations;

import java.util.ArrayList;
import java.util.List;

import pl.wp.data.base.utils.GenerateLocalId;
import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.DeleteNotLinkedMessageFields;
import pl.wp.data.message.local.MessageAttributesLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.data.message.local.MessageParticipantLocalDto;
import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.Deleters;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.model.pojo.messages.SpamInfo;
import pl.wp.pocztao2.utils.Utils;

public class SaveMessagesOperation extends ARealmSaveOperation implements IDbOperationHelperClient {
    public final List<MessageApi> messages;
    public final GenerateLocalId idGenerator;
    public final DeleteNotLinkedMessageFields deleteFields;
    public final Clock clock;
    /**
     * Built with this operation as its client, so it exists before the constructor body runs and
     * every helper it hands out works for this operation.
     */
    public final DbOperationsMediator mediator = new DbOperationsMediator(this);

    public SaveMessagesOperation(List<MessageApi> messages, Clock clock, GenerateLocalId idGenerator,
                                 DeleteNotLinkedMessageFields deleteFields) {
        this.messages = messages;
        this.clock = clock;
        this.idGenerator = idGenerator;
        this.deleteFields = deleteFields;
    }

    @Override
    public void execute() {
        saveMessages();
    }

    /**
     * True only when the message already has a conversation whose id differs from the API's; a
     * message with no conversation yet gives false and is handled separately by saveMessages.
     */
    public final boolean isConversationChanged(MessageLocalDto messageLocalDto, MessageApi messageApi) {
        return messageLocalDto.getConversationValue() != null
                && !messageLocalDto.getConversationValue().getConversationIdValue().equals(messageApi.getConversationId());
    }

    // Drafts queued for deletion or for sending are not overwritten
    public final boolean hasActiveDraft(MessageLocalDto messageLocalDto) {
        // A draft marked TO_DELETE or marked to send gives false, and saveMessages then skips that
        // message entirely; a message with no draft at all gives true.
        if(messageLocalDto.getDraftValue() != null) {
            DraftLocalDto draftLocal = messageLocalDto.getDraftValue();
            return draftLocal.getSyncState() != DraftLocalDto.SyncState.TO_DELETE && !draftLocal.getMarkedToSend();
        }
        return true;
    }

    /**
     * Clears the message's link first and only then checks the old conversation's message
     * collection, deleting the conversation when that collection is empty; static so it can be
     * called with any mediator.
     */
    public static synchronized void detachConversation(MessageLocalDto messageLocal, DbOperationsMediator mediator) {
        if (messageLocal.getConversationValue() != null) {
            ConversationLocalDto conversation = messageLocal.getConversationValue();
            messageLocal.setConversationValue(null);
            if(Utils.isCollectionEmpty(conversation.getMessagesValue())) {
                mediator.getDeleters().getConversationDeleter().deleteConversation(conversation);
            }
        }
    }

    /**
     * New drafts are flagged UPDATED right after creation, both in saveMessages and when a draft
     * is added in the draft branch.
     */
    public final void markDraftUpdated(DraftLocalDto draftLocal) {
        draftLocal.setSyncState(DraftLocalDto.SyncState.UPDATED);
    }

    public final void saveMessages() {
        for (MessageApi messageApi : messages) {
            // Messages are matched by server mail id; a miss means a new local message is created
            // below.
            MessageLocalDto messageLocal = mediator.getFinders().getConversationFinder().findMessageByAttributesMailId(messageApi.getMailId());
            if (messageLocal == null) {
                // Regular messages get their attributes record at creation, keyed by mail id;
                // drafts are created without one.
                if (!messageApi.isDraft()) {
                    messageLocal = mediator.getCreators().getConversationCreator().createMessageWithAttributes(messageApi.getMailId());
                } else {
                    messageLocal = mediator.getCreators().getConversationCreator().createMessage();
                    markDraftUpdated(messageLocal.getDraftValue());
                }
            }

            // Checked after any creation, so this also applies to a message that was just created.
            if(!hasActiveDraft(messageLocal)) continue;

            // The conversation is found or created by the API's conversation id even when the
            // message keeps its current one.
            ConversationLocalDto conversationLocal = mediator.getFinders().getConversationFinder().findConversation(messageApi.getConversationId());
            if (conversationLocal == null) {
                conversationLocal = mediator.getCreators().getConversationCreator().createConversation(messageApi.getConversationId());
            }

            // A changed conversation is detached first, which may delete the old conversation if
            // nothing else uses it; a message with no conversation is simply attached.
            if(isConversationChanged(messageLocal, messageApi)) {
                detachConversation(messageLocal, mediator);
                messageLocal.setConversationValue(conversationLocal);
            } else if(messageLocal.getConversationValue() == null) {
                messageLocal.setConversationValue(conversationLocal);
            }

            // The API date is in seconds; widening to long before multiplying keeps the product in
            // long arithmetic, so 1,500,000,000 s becomes 1,500,000,000,000 ms.
            messageLocal.setIncomingDateMillisValue(((long) messageApi.getIncomingDate()) * 1000);
            messageLocal.setModificationDateMillisValue(clock.currentTimeMillis());
            // Folders are replaced wholesale by the API labels; an empty label list leaves the
            // message with no folders.
            messageLocal.getFolderIdsValue().clear();
            for (int folder : messageApi.getLabels()) {
                messageLocal.getFolderIdsValue().add(folder);
            }

            if (messageApi.isDraft()) {
                DraftLocalDto draftLocal = messageLocal.getDraftValue();
                if (draftLocal == null) {
                    String draftId = idGenerator.invoke();
                    draftLocal = mediator.getCreators().getConversationCreator().createDraft(draftId);
                    markDraftUpdated(draftLocal);
                    messageLocal.setDraftValue(draftLocal);
                    messageLocal.setId(draftId + "#" + getUserEmail());
                }

                // A message that is now a draft loses its regular attributes record, which is
                // deleted from storage as well as unlinked.
                if(messageLocal.getMessageAttributesValue() != null) {
                    mediator.getDeleters().getConversationDeleter().deleteMessageAttributes(messageLocal.getMessageAttributesValue());
                    messageLocal.setMessageAttributesValue(null);
                }

                // Etag, message id and subject are always overwritten, even with null; mail id and
                // content only when the API sends a non-empty value.
                draftLocal.setEtag(messageApi.getEtag());
                if (Utils.isNotNullOrEmpty(messageApi.getMailId())) {
                    draftLocal.setMailId(messageApi.getMailId());
                }
                if (Utils.isNotNullOrEmpty(messageApi.getMessage())) {
                    draftLocal.setContent(messageApi.getMessage());
                }else if (draftLocal.getContent() == null){
                    draftLocal.setContent("");
                }
                draftLocal.setMessageId(messageApi.getMessageId());
                draftLocal.setSubject(messageApi.getSubject());

                updateDraft(messageLocal, messageApi);
            } else {
                MessageAttributesLocalDto messageAttributesLocal = messageLocal.getMessageAttributesValue();
                if (messageAttributesLocal == null) {
                    String id = messageApi.getMailId();
                    messageAttributesLocal = mediator.getCreators().getConversationCreator().createMessageAttributes(id);
                    messageLocal.setMessageAttributesValue(messageAttributesLocal);
                    messageLocal.setId(id + "#" + getUserEmail());
                }

                // A message that is no longer a draft has its draft record deleted and unlinked.
                if(messageLocal.getDraftValue() != null) {
                    mediator.getDeleters().getDraftDeleter().deleteDraftDto(messageLocal.getDraftValue());
                    messageLocal.setDraftValue(null);
                }

                messageAttributesLocal.setETag(messageApi.getEtag());
                if (Utils.isNotNullOrEmpty(messageApi.getMailId())) {
                    messageAttributesLocal.setMailId(messageApi.getMailId());
                }
                if (Utils.isNotNullOrEmpty(messageApi.getMessage())) {
                    messageAttributesLocal.setContent(messageApi.getMessage());
                }else if (messageAttributesLocal.getContent() == null){
                    messageAttributesLocal.setContent("");
                }
                messageAttributesLocal.setMessageId(messageApi.getMessageId());
                messageAttributesLocal.setSnippet(messageApi.getSnippet());
                messageAttributesLocal.setSubject(messageApi.getSubject());

                // Spam info goes first; updateMessageAttributes then handles flags, participants
                // and attachments on the same record.
                updateSpamInfo(messageApi, messageAttributesLocal);
                updateMessageAttributes(messageLocal, messageApi);
            }
        }
        // Runs once after the whole batch, with the same realm the operation writes to.
        deleteFields.deleteAllNotLinked(getRealm());
    }

    /**
     * Called only from the draft branch of saveMessages after the draft exists, so draftLocal is
     * not null here.
     */
    public final void updateDraft(MessageLocalDto messageLocal, MessageApi messageApi) {
        DraftLocalDto draftLocal = messageLocal.getDraftValue();

        // Only the first copied sender is kept; with no API sender and none stored, a participant
        // with the user's own email is created.
        if (Utils.isCollectionNotEmpty(messageApi.getFrom())) {
            List<MessageParticipantLocalDto> from = new ArrayList<>();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getFrom(), from);
            draftLocal.setSender(from.get(0));
        }else if(draftLocal.getSender() == null){
            draftLocal.setSender(mediator.getCreators().getConversationCreator().createMessageParticipant(getUserEmail(), null));
        }
        // Each recipient list is replaced only when the API sends a non-empty one; a null or empty
        // list leaves the stored participants as they are.
        if (Utils.isCollectionNotEmpty(messageApi.getTo())) {
            draftLocal.getRecipients().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getTo(), draftLocal.getRecipients());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getCc())) {
            draftLocal.getCcRecipients().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getCc(), draftLocal.getCcRecipients());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getBcc())) {
            draftLocal.getBccRecipients().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getBcc(), draftLocal.getBccRecipients());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getReplyTo())) {
            draftLocal.getReplyTo().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getReplyTo(), draftLocal.getReplyTo());
        }
        // Attachments change only when the API sends some and the copier reports a difference;
        // committed attachments are deleted before the new ones are copied.
        if (Utils.isCollectionNotEmpty(messageApi.getAttachments())) {
            if(mediator.getCopiers().getConversationCopier().draftAttachmentsDiffer(draftLocal, messageApi)) {
                mediator.getDeleters().getDraftDeleter().deleteCommittedAttachments(draftLocal.getAttachments());
                mediator.getCopiers().getConversationCopier().copyAttachmentsToDraft(messageApi, draftLocal);
            }
        }
    }

    /**
     * With API spam info, the local record is reused or created and refreshed; without it, any
     * stored record is deleted from Realm and unlinked.
     */
    public final void updateSpamInfo(MessageApi messageApi, MessageAttributesLocalDto messageAttributesLocal) {
        SpamInfo spamInfo = messageApi.getSpamInfo();
        if(spamInfo != null) {
            if(messageAttributesLocal.getSpamInfo() == null) {
                messageAttributesLocal.setSpamInfo(mediator.getCreators().getConversationCreator().createSpamInfo());
            }
            messageAttributesLocal.getSpamInfo().setMessageId(messageApi.getMessageId());
            messageAttributesLocal.getSpamInfo().setReason(spamInfo.getReasonMessage());
        }else if(messageAttributesLocal.getSpamInfo() != null) {
            messageAttributesLocal.getSpamInfo().deleteFromRealm();
            messageAttributesLocal.setSpamInfo(null);
        }
    }

    /**
     * Called only from the regular-message branch, after the attributes record was set, so it is
     * not null here.
     */
    public final void updateMessageAttributes(MessageLocalDto messageLocal, MessageApi messageApi) {
        MessageAttributesLocalDto messageAttributesLocal = messageLocal.getMessageAttributesValue();
        // Flags are applied only when the API sends them; otherwise the stored flag values stay.
        if (messageApi.getFlags() != null) {
            applyFlags(messageApi, messageAttributesLocal);
        }
        if (Utils.isCollectionNotEmpty(messageApi.getFrom())) {
            messageAttributesLocal.getFrom().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getFrom(), messageAttributesLocal.getFrom());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getTo())) {
            messageAttributesLocal.getTo().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getTo(), messageAttributesLocal.getTo());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getCc())) {
            messageAttributesLocal.getCc().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getCc(), messageAttributesLocal.getCc());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getBcc())) {
            messageAttributesLocal.getBcc().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getBcc(), messageAttributesLocal.getBcc());
        }
        if (Utils.isCollectionNotEmpty(messageApi.getReplyTo())) {
            messageAttributesLocal.getReplyTo().clear();
            mediator.getCopiers().getConversationCopier().copyParticipants(messageApi.getReplyTo(), messageAttributesLocal.getReplyTo());
        }

        // Stored attachments are deleted on every call; new ones are copied only when the API list
        // is non-empty and the copier reports a difference.
        Deleters.deleteAll(messageAttributesLocal.getAttachments());

        if (Utils.isCollectionNotEmpty(messageApi.getAttachments())) {
            if(mediator.getCopiers().getConversationCopier().messageAttachmentsDiffer(messageAttributesLocal, messageApi)) {
                mediator.getCopiers().getConversationCopier().copyAttachmentsToMessage(messageApi, messageAttributesLocal);
            }
        }
    }

    public void applyFlags(MessageApi messageApi, MessageAttributesLocalDto messageAttributesLocal) {
        messageAttributesLocal.setAnswered(messageApi.getFlags().isAnswered());
        // The mailing flag comes from whether mailing info is present, not from the flags object.
        messageAttributesLocal.setMailing(messageApi.getMailingInfo() != null);
        messageAttributesLocal.setUnread(messageApi.getFlags().isUnread());
        messageAttributesLocal.setUnsubscribePossible(messageApi.getFlags().isUnsubscribePossible());
        messageAttributesLocal.setFromTrustedSender(messageApi.getFlags().isFromTrustedSender());
        messageAttributesLocal.setFromTrustedSenderPro(messageApi.getFlags().isFromTrustedSenderPro());
    }

    /**
     * Only the message list varies per call; the clock, id generator and cleanup helper are
     * supplied by the implementation.
     */
    public interface Factory {
        SaveMessagesOperation create(List<MessageApi> messages);
    }
}
