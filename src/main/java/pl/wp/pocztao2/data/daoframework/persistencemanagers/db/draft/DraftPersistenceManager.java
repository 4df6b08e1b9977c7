/*
 * Implements draft persistence by turning each call into an operation object and handing it to the
 * shared repository's create, update, select or delete. Most operations come from injected
 * factories that take the draft, an id or data. newDraft takes its create operation from a
 * provider, while deleteDraft and selectDraftsToSync build theirs directly. The manager holds no
 * state beyond these collaborators, so what is stored and how is decided by the repository and the
 * operations. Results come back untyped from the repository and are cast to Draft or DraftsToSync
 * here.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ICreateOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraftFromDataFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.delete.DeleteDraft;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.delete.DeleteOrMarkToDelete;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.other.TurnDraftIntoMessageAfterSend;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveAttachmentUserActionState;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftApiProperties;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftComposerProperties;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftNonUserActionsState;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftUserActionState;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.select.SelectDraft;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.select.SelectDraftToSync;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.pocztao2.data.model.pojo.drafts.DraftsToSync;
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.DraftAttachment;
import pl.wp.pocztao2.domain.draft.model.DraftData;

public class DraftPersistenceManager implements IDraftPersistenceManager {

    public final IRepository repository;
    /**
     * This is an untyped provider; each newDraft call takes one object from it and casts it to
     * ICreateOperation.
     */
    public final Provider createOperationProvider;
    public final CreateDraftFromDataFactory createDraftFromDataFactory;
    public final DeleteOrMarkToDelete.Factory deleteOrMarkToDeleteFactory;
    public final SaveAttachmentUserActionState.Factory saveAttachmentStateFactory;
    public final TurnDraftIntoMessageAfterSend.Factory turnIntoMessageFactory;
    public final SaveDraftComposerProperties.Factory saveComposerPropertiesFactory;
    public final SaveDraftNonUserActionsState.Factory saveNonUserActionsStateFactory;
    public final SaveDraftUserActionState.Factory saveUserActionStateFactory;
    public final SaveDraftApiProperties.Factory saveApiPropertiesFactory;
    public final SelectDraft.Factory selectDraftFactory;

    /**
     * The parameter order differs from the field order: saveApiPropertiesFactory comes sixth and
     * turnIntoMessageFactory tenth, so callers must follow this list, not the fields.
     */
    public DraftPersistenceManager(
            IRepository repository,
            Provider createOperationProvider,
            CreateDraftFromDataFactory createDraftFromDataFactory,
            DeleteOrMarkToDelete.Factory deleteOrMarkToDeleteFactory,
            SaveAttachmentUserActionState.Factory saveAttachmentStateFactory,
            SaveDraftApiProperties.Factory saveApiPropertiesFactory,
            SaveDraftComposerProperties.Factory saveComposerPropertiesFactory,
            SaveDraftNonUserActionsState.Factory saveNonUserActionsStateFactory,
            SaveDraftUserActionState.Factory saveUserActionStateFactory,
            TurnDraftIntoMessageAfterSend.Factory turnIntoMessageFactory,
            SelectDraft.Factory selectDraftFactory) {
        this.repository = repository;
        this.createOperationProvider = createOperationProvider;
        this.createDraftFromDataFactory = createDraftFromDataFactory;
        this.deleteOrMarkToDeleteFactory = deleteOrMarkToDeleteFactory;
        this.saveAttachmentStateFactory = saveAttachmentStateFactory;
        this.turnIntoMessageFactory = turnIntoMessageFactory;
        this.saveComposerPropertiesFactory = saveComposerPropertiesFactory;
        this.saveNonUserActionsStateFactory = saveNonUserActionsStateFactory;
        this.saveUserActionStateFactory = saveUserActionStateFactory;
        this.saveApiPropertiesFactory = saveApiPropertiesFactory;
        this.selectDraftFactory = selectDraftFactory;
    }

    /**
     * The cast assumes the repository returns a Draft for this operation; any other type fails
     * with ClassCastException.
     */
    @Override
    public Draft newDraft() {
        return (Draft) repository.create((ICreateOperation) createOperationProvider.get());
    }

    /**
     * The four save methods differ only in the operation they pass to update, each built by its
     * own factory from the same draft.
     */
    @Override
    public void saveUserActionState(Draft draft) {
        repository.update(saveUserActionStateFactory.create(draft));
    }

    @Override
    public void saveComposerProperties(Draft draft) {
        repository.update(saveComposerPropertiesFactory.create(draft));
    }

    /**
     * Whatever the select returns, including null, is handed back after the cast.
     */
    @Override
    public Draft selectDraft(String draftId) {
        return (Draft) repository.select(selectDraftFactory.create(draftId));
    }

    @Override
    public void saveAttachmentState(DraftAttachment draftAttachment, String draftId) {
        repository.update(saveAttachmentStateFactory.create(draftAttachment, draftId));
    }

    @Override
    public Draft createDraftFromData(DraftData data) {
        return (Draft) repository.create(createDraftFromDataFactory.create(data));
    }

    @Override
    public void saveApiProperties(Draft draft) {
        repository.update(saveApiPropertiesFactory.create(draft));
    }

    @Override
    public void saveNonUserActionsState(Draft draft) {
        repository.update(saveNonUserActionsStateFactory.create(draft));
    }

    /**
     * DeleteDraft is built directly here rather than through a factory, unlike
     * deleteOrMarkToDelete below.
     */
    @Override
    public void deleteDraft(String draftId) {
        repository.delete(new DeleteDraft(draftId));
    }

    /**
     * Any Throwable from the update, Errors included, is caught and reported only as false, so
     * callers learn just whether the conversion went through.
     */
    @Override
    public boolean turnIntoMessageAfterSend(Draft draft) {
        try {
            repository.update(turnIntoMessageFactory.create(draft));
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Whether the draft is removed or only marked is left to the operation the factory builds.
     */
    @Override
    public void deleteOrMarkToDelete(String draftId) {
        repository.delete(deleteOrMarkToDeleteFactory.create(draftId));
    }

    /**
     * SelectDraftToSync takes no arguments, so the set of drafts returned is fixed by that
     * operation alone.
     */
    @Override
    public DraftsToSync selectDraftsToSync() {
        return (DraftsToSync) repository.select(new SelectDraftToSync());
    }
}
