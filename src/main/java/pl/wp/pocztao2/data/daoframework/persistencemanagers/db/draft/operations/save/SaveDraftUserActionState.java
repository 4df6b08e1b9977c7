/*
 * applyChanges copies the user-actions part of the draft's state onto the stored message's draft
 * record through the mediator's draft copier. Nothing else of the draft is written here. As in
 * SaveDraftApiProperties, the Factory takes only the draft.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save;

import androidx.annotation.NonNull;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Stores the user's marks on a draft: being edited, to send, to delete.
 */
public class SaveDraftUserActionState extends ASaveDraftOperation {

    public SaveDraftUserActionState(@NonNull Draft draft, @NonNull MessageValidator validator) {
        super(draft, validator);
    }

    @Override
    public void applyChanges(@NonNull MessageLocalDto dbDraft) {
        // dbDraft must carry a draft value, because the copier gets it directly.
        mediator.getCopiers().getDraftCopier()
                .copyUserActionsStateToDto(draft.getState().getUserActionsState(), dbDraft.getDraftValue());
    }

    public interface Factory {
        SaveDraftUserActionState create(@NonNull Draft draft);
    }
}
