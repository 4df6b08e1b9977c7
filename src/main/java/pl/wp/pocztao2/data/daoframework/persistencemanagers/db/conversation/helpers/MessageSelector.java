package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;

/**
 * Selects the user's stored messages by the local id of the draft they hold.
 */
public class MessageSelector extends DbOperationsHelper {
    public MessageSelector(DbOperationsMediator dbOperationsMediator) {
        super(dbOperationsMediator);
    }

    /**
     * Null when the user has no message with that draft.
     */
    public MessageLocalDto selectById(String draftId) {
        return mediator.getFinders().getConversationFinder().findMessageByDraftId(draftId);
    }
}
