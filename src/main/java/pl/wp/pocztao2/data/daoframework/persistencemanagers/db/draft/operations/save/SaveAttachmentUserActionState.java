/*
 * Marks one attachment of a stored draft for deletion when the given attachment's user action
 * state says it is marked to delete. execute loads the draft by draftId and validates it. It then
 * scans the draft's attachment rows for the one whose id matches and sets that row's sync state to
 * TO_DELETE. If the flag is not set, no row changes. A missing draft ends the call silently, with
 * no logging.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;
import pl.wp.pocztao2.utils.AttachmentUtils;

public class SaveAttachmentUserActionState extends ARealmSaveOperation implements IDbOperationHelperClient {

    public final DraftAttachment attachment;
    public final String draftId;

    public final MessageValidator validator;
    /**
     * The field initializer runs before the constructor body, so this is passed in before draftId
     * and validator are assigned; the mediator is first used in execute.
     */
    public final DbOperationsMediator mediator = new DbOperationsMediator(this);

    public SaveAttachmentUserActionState(@NonNull DraftAttachment attachment, @NonNull String draftId, @NonNull MessageValidator validator) {
        this.attachment = attachment;
        this.draftId = draftId;
        this.validator = validator;
    }

    @Override
    public void execute() {
        MessageLocalDto dbDraft = mediator.getMessageHelper().getSelector().selectById(draftId);
        if (dbDraft == null) {
            return;
        }
        validator.validate(dbDraft);

        for (DraftAttachmentLocalDto attachmentLocalDto : dbDraft.getDraftValue().getAttachmentsValue()) {

            boolean isWantedAttachment = AttachmentUtils.hasMatchingAttachmentId(attachment, attachmentLocalDto);
            // Because of the && the user action state is read only for a row whose id matches.
            boolean isAttachmentMarkedToDelete = isWantedAttachment && attachment.getState().getUserActionState().isMarkedToDelete();

            // The loop stops at the first matching row, so any later row with the same id keeps
            // its sync state.
            if (isWantedAttachment && isAttachmentMarkedToDelete) {
                attachmentLocalDto.setSyncState(DraftAttachmentLocalDto.SyncState.TO_DELETE);
                break;
            }
        }
    }

    public interface Factory {
        SaveAttachmentUserActionState create(DraftAttachment draftAttachment,
                                             @Nullable String draftId);
    }

}
