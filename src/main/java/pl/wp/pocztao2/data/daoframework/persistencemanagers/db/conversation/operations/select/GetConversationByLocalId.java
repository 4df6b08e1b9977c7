package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select;

import pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm;

/**
 *         Operation fetching conversation by local id
 */
public class GetConversationByLocalId extends AConversationSelectOperationBase {
    public final int localId;

    /**
     * @param userId user id
     * @param localId local id of desired conversation
     * @param dbOperationWhen passed to the base operation
     */
    public GetConversationByLocalId(String userId, int localId, int dbOperationWhen) {
        super(userId, dbOperationWhen);
        this.localId = localId;
    }

    /**
     * Delegates the lookup to the conversation finder reached through the mediator, keyed only by
     * localId.
     */
    @Override
    public ConversationRealm loadConversation() {
        return getMediator().getFinders().getConversationFinder().findConversationByLocalId(localId);
    }
}
