/*
 * Compares and copies attachment and participant data from API messages into Realm-backed local
 * drafts and message attributes. The two differ methods decide whether a stored attachment list
 * still matches the incoming one. The copy methods append local attachment objects, reusing one
 * the attachment finder already holds for the same URL before creating a new one. All lookups and
 * creations go through the mediator inherited from DbOperationsHelper, so its finder, creator and
 * copier helpers must be in place before any call.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers;

import io.realm.RealmList;

import java.util.List;
import java.util.Objects;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.data.message.local.MessageAttributesLocalDto;
import pl.wp.data.message.local.MessageParticipantLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.utils.url.RemoveDomainPrefixKt;

public class ConversationCopier extends DbOperationsHelper {

    public ConversationCopier(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * Returns true when the draft's attachments do not cover the message's list. A draft
     * attachment counts once if some message attachment has the same name and a file URL equal to
     * a fixed domain prefix plus the draft's URL path. That count is then compared with the
     * message's attachment count. With 2 message attachments and 1 matching draft attachment, 2 !=
     * 1, so it returns true. With no attachments on either side, 0 == 0, so it returns false.
     */
    public boolean draftAttachmentsDiffer(DraftLocalDto draft, MessageApi message) {
        RealmList<DraftAttachmentLocalDto> draftAttachments = draft.getAttachments();
        List<Attachment> messageAttachments = message.getAttachments();

        boolean areAttachmentsTheSameSize = true;
        int equalAttachments = 0;

        for (DraftAttachmentLocalDto oldAtt : draftAttachments) {
            boolean foundAttachment = false;
            for (Attachment newAtt : messageAttachments) {
                if (Objects.equals(newAtt.getName(), oldAtt.getName())
                        && Objects.equals(newAtt.getFileUrl(), "https://mail.example" + oldAtt.getUrlPathValue())) {
                    foundAttachment = true;
                    break;
                }
            }
            if (foundAttachment) {
                equalAttachments++;
            }
        }
        if (messageAttachments.size() != equalAttachments) {
            areAttachmentsTheSameSize = false;
        }
        return !areAttachmentsTheSameSize;
    }

    /**
     * Uses the same matching as draftAttachmentsDiffer, but stored attachments keep their full
     * URL, so the URLs are compared directly. A size mismatch returns true before any matching
     * runs.
     */
    public boolean messageAttachmentsDiffer(MessageAttributesLocalDto messageAttributes, MessageApi messageToReplace) {
        RealmList<AttachmentLocalDto> oldAttachments = messageAttributes.getAttachments();
        List<Attachment> newAttachments = messageToReplace.getAttachments();

        if (oldAttachments.size() != newAttachments.size()) {
            return true;
        }

        boolean areAttachmentsTheSameSize = true;
        int equalAttachments = 0;

        for (AttachmentLocalDto oldAtt : oldAttachments) {
            boolean foundAttachment = false;
            for (Attachment newAtt : newAttachments) {
                if (Objects.equals(newAtt.getName(), oldAtt.getName())
                        && Objects.equals(newAtt.getFileUrl(), oldAtt.getUrl())) {
                    foundAttachment = true;
                    break;
                }
            }
            if (foundAttachment) {
                equalAttachments++;
            }
        }
        if (newAttachments.size() != equalAttachments) {
            areAttachmentsTheSameSize = false;
        }
        return !areAttachmentsTheSameSize;
    }

    /**
     * Appends to the draft's existing list and leaves entries already there in place. When no
     * draft attachment exists for the path, a new one is created and filled from the API
     * attachment.
     */
    public void copyAttachmentsToDraft(MessageApi from, DraftLocalDto to) {
        for (Attachment att : from.getAttachments()) {
            // Draft attachments are looked up by their URL without the domain prefix
            DraftAttachmentLocalDto draftAttachment = mediator.getFinders().getAttachmentFinder()
                    .findDraftByUrlPath(RemoveDomainPrefixKt.removeDomainPrefix(att.getFileUrl()));
            if (draftAttachment == null) {
                draftAttachment = mediator.getCreators().getAttachmentCreator().createDraftAttachment();
                mediator.getCopiers().getAttachmentCopier().copyAttachmentToDraft(att, draftAttachment);
            }
            to.getAttachments().add(draftAttachment);
        }
    }

    /**
     * Local attachments are looked up and created by the full file URL. A found attachment is
     * added as it is, without copying fields over it.
     */
    public void copyAttachmentsToMessage(MessageApi from, MessageAttributesLocalDto to) {
        for (Attachment attachment : from.getAttachments()) {
            AttachmentLocalDto reattachment = mediator.getFinders().getAttachmentFinder()
                    .findByUrl(attachment.getFileUrl());
            if (reattachment == null) {
                reattachment = mediator.getCreators().getAttachmentCreator().createAttachment(attachment.getFileUrl());
                mediator.getCopiers().getAttachmentCopier().copyAttachmentToLocal(attachment, reattachment);
            }
            to.getAttachments().add(reattachment);
        }
    }

    /**
     * Each participant is written with copyToRealmOrUpdate, so one with an existing primary key
     * replaces that stored row. The result is appended to the target list.
     */
    public void copyParticipants(List<MessageParticipant> from, List<MessageParticipantLocalDto> to) {
        for (MessageParticipant participant : from) {
            MessageParticipantLocalDto realmParticipant = mediator.getCreators().getConversationCreator()
                    .createMessageParticipant(participant.getEmail(), participant.getName());
            to.add(realmParticipant);
        }
    }
}
