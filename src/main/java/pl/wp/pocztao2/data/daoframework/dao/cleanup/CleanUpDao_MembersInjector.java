/*
 * Six static setters that each write one dependency into a matching field of an existing
 * CleanUpDao: persistence managers for ETags, conversations, attachments and segregator data, plus
 * a thread manager and a connection. Each one only assigns, with no null check and no return
 * value. A field stays null until its setter runs, and the order of calls does not matter because
 * each setter touches a separate field.
 */
package pl.wp.pocztao2.data.daoframework.dao.cleanup;

import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.IAttachmentsPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.IConversationPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.ISegregatorPersistenceManager;

public final class CleanUpDao_MembersInjector {
    /**
     * Calling any of these setters twice simply overwrites the earlier value.
     */
    public static void injectEtagPersistenceManager(CleanUpDao instance, IEtagPersistenceManager etagPersistenceManager) {
        instance.etagPersistenceManager = etagPersistenceManager;
    }

    public static void injectConversationPersistenceManager(CleanUpDao instance, IConversationPersistenceManager conversationPersistenceManager) {
        instance.conversationPersistenceManager = conversationPersistenceManager;
    }

    public static void injectAttachmentsPersistenceManager(CleanUpDao instance, IAttachmentsPersistenceManager attachmentsPersistenceManager) {
        instance.attachmentsPersistenceManager = attachmentsPersistenceManager;
    }

    public static void injectSegregatorPersistenceManager(CleanUpDao instance, ISegregatorPersistenceManager segregatorPersistenceManager) {
        instance.segregatorPersistenceManager = segregatorPersistenceManager;
    }

    public static void injectThreadManager(CleanUpDao instance, ThreadManager threadManager) {
        instance.threadManager = threadManager;
    }

    public static void injectConnection(CleanUpDao instance, Connection connection) {
        instance.connection = connection;
    }
}
