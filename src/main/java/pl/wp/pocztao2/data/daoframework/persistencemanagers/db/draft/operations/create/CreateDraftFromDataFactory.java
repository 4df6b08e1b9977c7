package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create;

import javax.inject.Inject;

import pl.wp.pocztao2.domain.draft.model.DraftData;

/**
 * Makes the operation that stores a new draft starting with the given data.
 */
public class CreateDraftFromDataFactory {

    @Inject
    public CreateDraftFromDataFactory() {
    }

    public CreateDraft create(DraftData data) {
        return new CreateDraft(data);
    }
}
