/*
 * Deletes a locally stored message through ConversationDeleter, working in the Realm and for the
 * user email that the caller supplies; a null message does nothing.
 */
package pl.wp.pocztao2.utils;

import io.realm.Realm;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;

public final class CascadeRemoveMessages {

    public void removeMessages(MessageLocalDto messageLocal, String email, Realm realm) {

        if (messageLocal == null) {
            return;
        }

        // The anonymous client passes the caller's email and Realm to DbOperationsMediator, so the
        // deleter works on that user and that Realm instance.
        IDbOperationHelperClient iDbOperationHelperClient = new IDbOperationHelperClient() {
            @Override
            public String getUserEmail() {
                return email;
            }

            @Override
            public Realm getRealm() {
                return realm;
            }
        };
        ConversationDeleter conversationDeleter = new ConversationDeleter(new DbOperationsMediator(iDbOperationHelperClient));
        conversationDeleter.deleteMessage(messageLocal);
    }
}
