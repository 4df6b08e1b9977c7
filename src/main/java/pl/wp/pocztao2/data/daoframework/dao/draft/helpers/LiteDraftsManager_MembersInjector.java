/*
 * Four static setters fill a LiteDraftsManager's event manager, draft persistence manager,
 * connection and DraftDao fields by direct assignment. Each field stays null until its setter
 * runs, and a second call overwrites the first value. The last setter links this helper to a
 * DraftDao instance.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.helpers;

import pl.wp.pocztao2.commons.Connection;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;

public final class LiteDraftsManager_MembersInjector {
    public static void injectEventManager(LiteDraftsManager instance, IEventManager eventManager) {
        instance.eventManager = eventManager;
    }

    public static void injectDraftPersistenceManager(LiteDraftsManager instance, IDraftPersistenceManager draftPersistenceManager) {
        instance.draftPersistenceManager = draftPersistenceManager;
    }

    public static void injectConnection(LiteDraftsManager instance, Connection connection) {
        instance.connection = connection;
    }

    public static void injectDraftDao(LiteDraftsManager instance, DraftDao draftDao) {
        instance.draftDao = draftDao;
    }
}
