/*
 * Copies the state carried by the given Draft into the stored draft's draft value. execute builds
 * a new mediator on each call and loads the stored message by draft id. It validates that message,
 * then passes the Draft's state and the stored draft value to the draft helper's updater. A
 * missing stored draft is logged as an IllegalStateException and the update is skipped.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save;

import androidx.annotation.NonNull;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.scriptorium.ScriptoriumExtensions;

public class SaveDraftNonUserActionsState extends ARealmSaveOperation implements IDbOperationHelperClient {

    public final Draft draft;
    public final MessageValidator validator;

    public SaveDraftNonUserActionsState(@NonNull Draft draft,
                                        @NonNull MessageValidator validator) {
        this.draft = draft;
        this.validator = validator;
    }

    @Override
    public void execute() {
        // The mediator is built per call instead of being held in a field, so nothing of it is
        // kept between executions.
        DbOperationsMediator mediator = new DbOperationsMediator(this);

        MessageLocalDto dbDraft = mediator.getMessageHelper().getSelector().selectById(draft.getDraftId());
        if (dbDraft == null) {
            ScriptoriumExtensions.logThrowableWithTag(new IllegalStateException("Draft for updating is null!"), this);
            return;
        }

        validator.validate(dbDraft);

        // The updater is given only the state, not the rest of the Draft, together with the stored
        // draft value it writes into.
        mediator.getDraftHelper().getUpdater().updateState(draft.getState(), dbDraft.getDraftValue());
    }

    public interface Factory {
        SaveDraftNonUserActionsState create(@NonNull Draft draft);
    }
}
