package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.delete;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.DeleteNotLinkedMessageFields;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmDeleteOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;

/**
 * Deletes the user's stored draft with its message, attachments and quote; participants and
 * conversations that nothing links any more go with it. A draft that is not stored is no error.
 */
public class DeleteDraft extends ARealmDeleteOperation implements IDbOperationHelperClient {

    public final String draftId;

    public DeleteDraft(String draftId) {
        this.draftId = draftId;
    }

    @Override
    public void execute() {
        MessageLocalDto message = getMediator().getMessageHelper().getSelector().selectById(draftId);
        if (message != null) {
            delete(message);
        }
    }

    public final void delete(MessageLocalDto message) {
        DbOperationsMediator mediator = getMediator();
        DraftLocalDto draft = message.getDraftValue();
        message.deleteFromRealm();
        mediator.getDeleters().getDraftDeleter().deleteDraftDto(draft);
        new DeleteNotLinkedMessageFields().deleteAllNotLinked(getRealm());
    }
}
