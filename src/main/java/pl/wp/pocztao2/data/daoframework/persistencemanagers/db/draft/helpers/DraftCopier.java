/*
 * Copies draft models onto Realm local DTOs and decides the sync state each DTO is stored with.
 * Attachments go through copyAttachmentToDto for their backend and upload details and through
 * copyLocalFileToDto for the on-device file. The draft goes through copyDraftStateToDto and
 * copyUserActionsStateToDto, and quotes go through copyQuotePropertiesToDto. Each method writes
 * into a DTO passed in and returns nothing, and the injected clock stamps updatedAtMillis on
 * attachments.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.draft.local.DraftQuoteLocalDto;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.domain.system.clock.Clock;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftQuoteProperties;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState;
import pl.wp.pocztao2.data.model.pojo.drafts.UserActionsState;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.simple_extensions.StringExtensionsKt;

public class DraftCopier extends DbOperationsHelper {
    public final Clock clock;

    public DraftCopier(DbOperationsMediator dbOperationsMediator, Clock clock) {
        super(dbOperationsMediator);
        this.clock = clock;
    }

    public void copyAttachmentToDto(DraftAttachment attachment, DraftAttachmentLocalDto draftAttachmentLocalDto) {
        draftAttachmentLocalDto.setName(StringExtensionsKt.nullToEmpty(attachment.getFileName()));
        draftAttachmentLocalDto.setId(attachment.getId());
        draftAttachmentLocalDto.setMimeType(attachment.getMimeType());
        draftAttachmentLocalDto.setThumbnailUrlPostfix(attachment.getThumbnailUrlPostfix());
        draftAttachmentLocalDto.setSize(attachment.getSize());
        // The value is multiplied by 1000 to give milliseconds; for example, 1500 becomes 1500000.
        draftAttachmentLocalDto.setCreationTimestampMillis(attachment.getCreationTimestamp() * 1000L);
        draftAttachmentLocalDto.setUpdatedAtMillis(clock.currentTimeMillis());
        // Sync state is set only for attachments not marked to delete, so a marked one keeps the
        // DTO's earlier state; copyLocalFileToDto sets TO_DELETE for those. The checks run in
        // order and the first match wins. For example, an attachment that is both uploaded and
        // marked to reupload becomes INVALID, and one with a file URL postfix counts as DECLARED
        // even if it was never declared.
        if (!attachment.getState().getUserActionState().isMarkedToDelete()) {
            // A backend state of "hardstored" counts as COMMITTED even when the local state does
            // not say it is valid on the backend.
            if (Utils.isNotNullOrEmpty(attachment.getBackendState()) && attachment.getBackendState().equals("hardstored")) {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.COMMITTED);
            } else if (attachment.getState().isValidOnBackend()) {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.COMMITTED);
            } else if (attachment.getState().isMarkedToReupload()) {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.INVALID);
            } else if (attachment.getState().isUploaded()) {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.UPLOADED);
            } else if (attachment.getState().isDeclaredToUpload() || Utils.isNotNullOrEmpty(attachment.getFileUrlPostfix())) {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.DECLARED);
            } else if (attachment.getAssociatedLocalFile() != null && Utils.isNotNullOrEmpty(attachment.getAssociatedLocalFile().getFilePath())) {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.SAVED);
            } else {
                draftAttachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.NOT_SAVED);
            }
        }
        draftAttachmentLocalDto.setBackendState(attachment.getBackendState());
        draftAttachmentLocalDto.setReuploadCount(attachment.getState().getReuploadCount());
        // The mail service's id of a declared upload, which its removal there needs.
        draftAttachmentLocalDto.setRemoteId(attachment.getDraftAttachmentUploadInfo() != null ? attachment.getDraftAttachmentUploadInfo().getAttachmentUploadId() : null);

        // The file URL comes from the first source present: the file URL postfix, then the upload
        // URL postfix, then the local file's source URI. With none of these, the DTO keeps its old
        // URL.
        if (Utils.isNotNullOrEmpty(attachment.getFileUrlPostfix())) {
            draftAttachmentLocalDto.setFileUrl(attachment.getFileUrlPostfix());
        } else if (attachment.getDraftAttachmentUploadInfo() != null && Utils.isNotNullOrEmpty(attachment.getDraftAttachmentUploadInfo().getAttachmentUploadUrlPostfix())) {
            draftAttachmentLocalDto.setFileUrl(attachment.getDraftAttachmentUploadInfo().getAttachmentUploadUrlPostfix());
        } else if (attachment.getAssociatedLocalFile() != null && Utils.isNotNullOrEmpty(attachment.getAssociatedLocalFile().getSourceUri())) {
            draftAttachmentLocalDto.setFileUrl(attachment.getAssociatedLocalFile().getSourceUri());
        }

        if (attachment.getAssociatedLocalFile() != null) {
            LocalFile associatedLocalFile = attachment.getAssociatedLocalFile();
            draftAttachmentLocalDto.setFilePath(associatedLocalFile.getFilePath());
            // Here the local file only fills gaps: the name and MIME type when empty, and the size
            // when 0. The name was set through nullToEmpty above, so an attachment with no name
            // takes the local file's name.
            if (Utils.isNullOrEmpty(draftAttachmentLocalDto.getName())) {
                draftAttachmentLocalDto.setName(associatedLocalFile.getFileName());
            }
            if (Utils.isNullOrEmpty(draftAttachmentLocalDto.getMimeType())) {
                draftAttachmentLocalDto.setMimeType(associatedLocalFile.getMimeType());
            }
            if (draftAttachmentLocalDto.getSize() == 0) {
                draftAttachmentLocalDto.setSize(associatedLocalFile.getFileSize());
            }
        }
    }

    /**
     * Unlike copyAttachmentToDto, this method lets the local file win: when present, its MIME type
     * and size overwrite the DTO's values, and its name does too unless it is empty. Without a
     * local file, filePath is cleared.
     */
    public void copyLocalFileToDto(DraftAttachment attachment, DraftAttachmentLocalDto attachmentDto) {
        if (attachment.getState().getUserActionState().isMarkedToDelete()) {
            attachmentDto.setSyncState(DraftAttachmentLocalDto.SyncState.TO_DELETE);
        }
        if (attachment.getAssociatedLocalFile() != null) {
            LocalFile localFile = attachment.getAssociatedLocalFile();
            attachmentDto.setFilePath(localFile.getFilePath());
            // The URL and id are taken from the local file only in the NOT_SAVED or SAVED state;
            // in any other state, the DTO's URL and id are left as they are.
            if (attachmentDto.getSyncState() == DraftAttachmentLocalDto.SyncState.NOT_SAVED || attachmentDto.getSyncState() == DraftAttachmentLocalDto.SyncState.SAVED) {
                attachmentDto.setFileUrl(localFile.getSourceUri());
                attachmentDto.setId(localFile.getId());
            }
            if (Utils.isNotNullOrEmpty(localFile.getFileName())) {
                attachmentDto.setName(localFile.getFileName());
            }
            attachmentDto.setMimeType(localFile.getMimeType());
            attachmentDto.setSize(localFile.getFileSize());
        } else {
            attachmentDto.setFilePath(null);
        }
        attachmentDto.setUpdatedAtMillis(clock.currentTimeMillis());
    }

    public void copyQuotePropertiesToDto(DraftQuoteProperties quoteProperties, DraftQuoteLocalDto quoteDto) {
        quoteDto.setMessage(StringExtensionsKt.nullToEmpty(quoteProperties.getQuoteMessage()));
        // The DTO stores the inverse flag: excludeQuote true means shouldAttach false.
        quoteDto.setShouldAttach(!quoteProperties.isExcludeQuote());
        quoteDto.setTitle(StringExtensionsKt.nullToEmpty(quoteProperties.getQuoteTitle()));
    }

    public void copyDraftStateToDto(DraftState state, DraftLocalDto draftDto) {
        draftDto.setRootDraftMailId(state.getRootDraftMailId());
        draftDto.setSyncAttempts(state.getSyncAttempts());
        draftDto.setSendAttempts(state.getSendAttempts());
        draftDto.setAttachmentsErrorOccurred(state.isAttachmentsErrorOccured());
        // The first match wins: delete outranks blocked, and blocked outranks synced. So a blocked
        // draft that was synced still gets a blocked state, split by whether it is marked to send.
        if (state.getUserActionsState().isMarkedToDelete()) {
            draftDto.setSyncState(DraftLocalDto.SyncState.TO_DELETE);
        } else if (state.isBlocked()) {
            if (state.getUserActionsState().isMarkedToSend()) {
                draftDto.setSyncState(DraftLocalDto.SyncState.SEND_BLOCKED);
            } else {
                draftDto.setSyncState(DraftLocalDto.SyncState.CREATE_BLOCKED);
            }
        } else if (state.isSyncedWithBackend()) {
            draftDto.setSyncState(DraftLocalDto.SyncState.UPDATED);
        } else {
            draftDto.setSyncState(DraftLocalDto.SyncState.TO_UPDATE);
        }
    }

    /**
     * This sets TO_DELETE when the draft is marked to delete but never clears it, so an unmarked
     * draft keeps the sync state that copyDraftStateToDto gave it.
     */
    public void copyUserActionsStateToDto(UserActionsState state, DraftLocalDto draftDto) {
        draftDto.setCurrentlyEdited(state.isCurrentlyEdited());
        draftDto.setMarkedToSend(state.isMarkedToSend());
        if (state.isMarkedToDelete()) {
            draftDto.setSyncState(DraftLocalDto.SyncState.TO_DELETE);
        }
    }
}
