/*
 * applyChanges receives the stored draft message and copies onto it, through the property
 * injector, only the API_PROPERTIES group. The Factory takes just the draft, so its implementation
 * supplies the validator.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save;

import androidx.annotation.NonNull;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.injection.DraftPropertyInjector;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

/**
 * Stores what the mail service answered about a draft: its mail id and sync state.
 */
public class SaveDraftApiProperties extends ASaveDraftOperation {

    public SaveDraftApiProperties(@NonNull Draft draft, @NonNull MessageValidator validator) {
        super(draft, validator);
    }

    @Override
    public void applyChanges(@NonNull MessageLocalDto dbDraft) {
        // The group constant limits what the injector writes.
        getPropertyInjector().injectProperties(dbDraft, DraftPropertyInjector.API_PROPERTIES);
    }

    public interface Factory {
        SaveDraftApiProperties create(@NonNull Draft draft);
    }
}
