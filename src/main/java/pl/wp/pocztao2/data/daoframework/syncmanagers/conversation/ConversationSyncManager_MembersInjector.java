/*
 * Static helper that writes the conversation persistence manager straight into a
 * ConversationSyncManager's field, so that field must be visible from this package.
 */
package pl.wp.pocztao2.data.daoframework.syncmanagers.conversation;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager;

public final class ConversationSyncManager_MembersInjector {

    public static void injectPersistenceManager(ConversationSyncManager instance,
                                                IConversationPersistenceManager persistenceManager) {
        instance.persistenceManager = persistenceManager;
    }
}
