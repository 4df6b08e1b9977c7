/*
 * Copies attachment data between three shapes: an API attachment, a stored attachment record and a
 * draft attachment record. Each method writes into a target the caller supplies and returns
 * nothing. When the target is a Realm object, the caller must already hold the write transaction.
 * Both draft copies strip the domain prefix from the file and thumbnail URLs, so drafts keep only
 * paths. Both also end by marking the draft as hard-stored, committed and at zero upload progress,
 * so a copied draft counts as already uploaded.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers;

import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.utils.UtilsString;
import pl.wp.pocztao2.utils.url.RemoveDomainPrefixKt;

public class AttachmentCopier extends DbOperationsHelper {

    public AttachmentCopier(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * Dates are already in milliseconds here and are copied unchanged. The MIME type is derived
     * from the file name rather than read from the source record.
     */
    public void copyLocalToDraft(AttachmentLocalDto attachment, DraftAttachmentLocalDto draftAttachment) {
        draftAttachment.setIdValue(attachment.getIdValue());
        draftAttachment.setName(attachment.getName());
        draftAttachment.setIncomingDateMillisValue(attachment.getIncomingDateMillisValue());
        draftAttachment.setModificationDateMillisValue(attachment.getModificationDateMillisValue());
        draftAttachment.setSizeValue(attachment.getSizeValue());
        // Total size is set from the same single size, so progress based on size against total
        // starts out complete.
        draftAttachment.setTotalSizeValue(attachment.getSizeValue());
        draftAttachment.setMimeTypeValue(UtilsString.getMimeTypeFromName(attachment.getName()));
        draftAttachment.setUrlPathValue(RemoveDomainPrefixKt.removeDomainPrefix(attachment.getUrl()));
        draftAttachment.setThumbnailPathValue(RemoveDomainPrefixKt.removeDomainPrefix(attachment.getThumbnailValue()));
        draftAttachment.setStorageStateValue("hardstored");
        draftAttachment.setUploadProgressValue(0L);
        draftAttachment.setSyncStateValue(DraftAttachmentLocalDto.SyncState.COMMITTED);
    }

    /**
     * Same steps as copyLocalToDraft, but the source gives dates in seconds. The long literal
     * makes each product long-typed, so 1,234 seconds becomes 1,234,000 ms without int overflow.
     * The MIME type is taken from the source as is.
     */
    public void copyAttachmentToDraft(Attachment attachment, DraftAttachmentLocalDto draftAttachment) {
        draftAttachment.setIdValue(attachment.getId());
        draftAttachment.setName(attachment.getName());
        draftAttachment.setIncomingDateMillisValue(attachment.getIncomingDate() * 1000L);
        draftAttachment.setModificationDateMillisValue(attachment.getModificationDate() * 1000L);
        draftAttachment.setSizeValue(attachment.getSize());
        draftAttachment.setTotalSizeValue(attachment.getSize());
        draftAttachment.setMimeTypeValue(attachment.getMimeType());
        draftAttachment.setUrlPathValue(RemoveDomainPrefixKt.removeDomainPrefix(attachment.getFileUrl()));
        draftAttachment.setThumbnailPathValue(RemoveDomainPrefixKt.removeDomainPrefix(attachment.getRawThumbnailUrl()));
        draftAttachment.setStorageStateValue("hardstored");
        draftAttachment.setUploadProgressValue(0L);
        draftAttachment.setSyncStateValue(DraftAttachmentLocalDto.SyncState.COMMITTED);
    }


    /**
     * Copies into a stored record, not a draft. The URLs keep their domain, and only id, name,
     * URLs, dates and size are written, so all other fields of the target keep their values.
     */
    public void copyAttachmentToLocal(Attachment attachment, AttachmentLocalDto attachmentLocal) {
        attachmentLocal.setIdValue(attachment.getId());
        attachmentLocal.setName(attachment.getName());
        attachmentLocal.setUrl(attachment.getFileUrl());
        attachmentLocal.setThumbnailValue(attachment.getRawThumbnailUrl());
        attachmentLocal.setIncomingDateMillisValue(attachment.getIncomingDate() * 1000L);
        attachmentLocal.setModificationDateMillisValue(attachment.getModificationDate() * 1000L);
        attachmentLocal.setSizeValue(attachment.getSize());
    }

}
