package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.delete;

import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftR2PMapper;

/**
 * A draft that the mail service doesn't hold yet is deleted here at once; one that it holds is
 * marked to delete, and the draft sync deletes it there, then here.
 */
public class DeleteOrMarkToDelete extends DeleteDraft {

    public DeleteOrMarkToDelete(String draftId) {
        super(draftId);
    }

    @Override
    public void execute() {
        MessageLocalDto message = getMediator().getMessageHelper().getSelector().selectById(draftId);
        if (message == null) {
            return;
        }
        DraftLocalDto draft = message.getDraftValue();
        if (!DraftR2PMapper.isOnServer(draft)) {
            delete(message);
        } else {
            draft.setSyncState(DraftLocalDto.SyncState.TO_DELETE);
            draft.setMarkedToSend(false);
        }
    }

    public interface Factory {
        DeleteOrMarkToDelete create(String draftId);
    }
}
