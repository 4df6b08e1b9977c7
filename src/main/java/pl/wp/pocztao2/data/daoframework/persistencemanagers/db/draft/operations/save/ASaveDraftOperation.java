/*
 * Base class for operations that change one stored draft message. execute loads the stored draft
 * by the given Draft's id, runs the validator on it, then hands it to the subclass's applyChanges.
 * The constructor builds a mediator with this operation as its client, and a property injector
 * tied to the same draft and mediator, which subclasses reach through getPropertyInjector. When no
 * stored draft matches, the miss is logged as an IllegalStateException and nothing is changed.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save;

import androidx.annotation.NonNull;

import pl.wp.data.message.local.DeleteNotLinkedMessageFields;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.injection.DraftPropertyInjector;
import pl.wp.pocztao2.data.model.pojo.drafts.Draft;
import pl.wp.scriptorium.ScriptoriumExtensions;

public abstract class ASaveDraftOperation extends ARealmSaveOperation implements IDbOperationHelperClient {

    public final Draft draft;
    public final MessageValidator validator;

    public final DbOperationsMediator mediator;
    public final DraftPropertyInjector propertyInjector;

    public ASaveDraftOperation(@NonNull Draft draft, @NonNull MessageValidator validator) {
        this.draft = draft;
        this.validator = validator;
        // The mediator is created before the injector because the injector takes it as an
        // argument.
        mediator = new DbOperationsMediator(this);
        propertyInjector = new DraftPropertyInjector(draft, mediator, new DeleteNotLinkedMessageFields());
    }

    public DraftPropertyInjector getPropertyInjector() {
        return propertyInjector;
    }

    /**
     * IMPLEMENT HERE ANY NEW OPERATION THAT ADDS/OVERWRITES SOME NEW FEATURE OF DRAFT
     * INJECT ANY NEW ACTION HERE AS METHODS AND CALL IN #applyChanges
     */
    public abstract void applyChanges(@NonNull MessageLocalDto dbDraft);

    @Override
    public void execute() {
        // The lookup goes through the mediator's message helper, keyed by the in-memory draft's
        // id.
        MessageLocalDto dbDraft = mediator.getMessageHelper().getSelector().selectById(draft.getDraftId());
        if (dbDraft == null) {
            /*
            * Returning without changes
            * */
            ScriptoriumExtensions.logThrowableWithTag(new IllegalStateException("Draft for updating is not found."), this);
            return;
        }

        // applyChanges runs only after validate returns, so subclasses always get a draft that has
        // been through the validator.
        validator.validate(dbDraft);

        applyChanges(dbDraft);
    }

}
