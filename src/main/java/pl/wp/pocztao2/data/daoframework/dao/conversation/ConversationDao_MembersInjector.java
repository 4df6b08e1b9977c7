/*
 * Writes the conversation persistence manager into a ConversationDao's field named
 * persistenceManager; the setter's name and the field's name differ.
 */
package pl.wp.pocztao2.data.daoframework.dao.conversation;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager;

public final class ConversationDao_MembersInjector {
    public static void injectConversationPersistenceManager(ConversationDao instance, IConversationPersistenceManager conversationPersistenceManager) {
        instance.persistenceManager = conversationPersistenceManager;
    }
}
