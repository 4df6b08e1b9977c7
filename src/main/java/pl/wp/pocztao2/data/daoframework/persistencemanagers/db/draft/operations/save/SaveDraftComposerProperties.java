/*
 * Writes composer properties into the stored draft through the property injector, then makes sure
 * the draft's folder ids contain 4. If 4 is absent the whole list is replaced by the single id 4,
 * so [1, 7] becomes [4]. If it is present the list stays as it is, so [4, 9] is kept.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save;

import androidx.annotation.NonNull;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;

public class SaveDraftComposerProperties extends ASaveDraftOperation {

    public SaveDraftComposerProperties(@NonNull Draft draft,
                                       @NonNull MessageValidator validator) {
        super(draft, validator);
    }

    @Override
    public void applyChanges(@NonNull MessageLocalDto draftInDb) {
        // The folder check below runs after injection, so it sees the folder list the injector
        // left.
        getPropertyInjector().injectProperties(draftInDb, 1);

        if (isFlagFourMissing(draftInDb)) {
            draftInDb.getFolderIdsValue().clear();
            draftInDb.getFolderIdsValue().add(4);
        }
    }

    public final boolean isFlagFourMissing(@NonNull MessageLocalDto draft) {
        return !draft.getFolderIdsValue().contains(4);
    }

    public interface Factory {
        SaveDraftComposerProperties create(@NonNull Draft draft);
    }

}
