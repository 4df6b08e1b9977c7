/*
 * Static helpers for removing Realm records. Conversations and messages are handed to a
 * ConversationDeleter that works on the caller's Realm, and segregators are deleted together with
 * their list of linked objects.
 */
package pl.wp.pocztao2.utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.model.realm.SegregatorRealm;
import pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

public final class UtilsDataBase {

  /**
   * A null conversation is a no-op.
   */
  public static void deleteConversation(ConversationRealm conversationRealm, final String userId, final Realm dbRealm) {
    if (conversationRealm == null) {
      return;
    }

    // The anonymous client gives the mediator the caller's user id, returned as the user email,
    // and the caller's Realm, so the deleter works on dbRealm.
    ConversationDeleter conversationDeleter = new ConversationDeleter(new DbOperationsMediator(new IDbOperationHelperClient() {
      @Override
      public String getUserEmail() {
        return userId;
      }

      @Override
      public Realm getRealm() {
        return dbRealm;
      }
    }));
    // Realm deletions need an open write transaction on dbRealm, and this method does not begin
    // one.
    conversationDeleter.deleteConversation(conversationRealm);
  }

  public static void deleteMessage(MessageRealm messageRealm, final String userId, final Realm dbRealm) {
    if (messageRealm == null) {
      return;
    }

    // Uses the same wrapper as deleteConversation, so the message is removed on the caller's
    // Realm.
    ConversationDeleter conversationDeleter = new ConversationDeleter(new DbOperationsMediator(new IDbOperationHelperClient() {
      @Override
      public String getUserEmail() {
        return userId;
      }

      @Override
      public Realm getRealm() {
        return dbRealm;
      }
    }));
    conversationDeleter.deleteMessage(messageRealm);
  }

  public static void deleteSegregator(SegregatorRealm segregatorRealm) {
    // isValid skips objects that are already deleted or that belong to a closed Realm.
    if (segregatorRealm != null && segregatorRealm.isValid()) {
      // The from list is cleared first because, once the segregator is deleted, its list can no
      // longer be read.
      deleteAllFromRealm(segregatorRealm.getFrom());

      segregatorRealm.deleteFromRealm();
    }
  }

  public static void deleteAllFromRealm(RealmList<? extends RealmObject> realmList) {
    // A null list is a no-op, and an empty list deletes nothing.
    if (realmList == null) {
      return;
    }
    realmList.deleteAllFromRealm();
  }
}
