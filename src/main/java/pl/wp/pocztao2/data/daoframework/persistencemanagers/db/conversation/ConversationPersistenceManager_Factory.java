/*
 * Supplies a static helper that builds the manager through its no-argument constructor. The
 * members injector then fills its fields.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation;

import dagger.internal.Factory;

public abstract class ConversationPersistenceManager_Factory implements Factory<ConversationPersistenceManager> {
  public static ConversationPersistenceManager newConversationPersistenceManager() {
    return new ConversationPersistenceManager();
  }
}
