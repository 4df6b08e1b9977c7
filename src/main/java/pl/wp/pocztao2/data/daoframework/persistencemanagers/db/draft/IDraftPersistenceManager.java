/*
 * Declares the draft storage calls: creating, selecting, saving separate groups of draft state,
 * deleting, and listing drafts awaiting sync.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftsToSync;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;
import pl.wp.pocztao2.domain.draft.model.DraftData;

public interface IDraftPersistenceManager extends IPersistenceManager {
    Draft newDraft();

    void saveUserActionState(Draft draft);

    void saveComposerProperties(Draft draft);

    Draft selectDraft(String draftId);

    void saveAttachmentState(DraftAttachment existingDraftAttachment, String uniqueDraftId);

    Draft createDraftFromData(DraftData draftData);

    void saveApiProperties(Draft draft);

    void saveNonUserActionsState(Draft draft);

    void deleteDraft(String draftId);

    /**
     * In DraftPersistenceManager, failure is reported as false rather than as an exception.
     */
    boolean turnIntoMessageAfterSend(Draft draft);

    /**
     * Unlike deleteDraft, the implementation leaves it to its operation whether the draft is
     * removed or only marked.
     */
    void deleteOrMarkToDelete(String draftId);

    DraftsToSync selectDraftsToSync();
}
