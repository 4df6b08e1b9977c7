/*
 * Turns an IDraftPersistenceManager into a DraftDao through DaoModule.draftDao and rejects a null
 * result with NullPointerException.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;

public final class DaoModule_ProvideDraftDaoFactory implements Factory<DraftDao> {
  /**
   * The caller supplies the persistence manager directly, and each call yields a new DraftDao from
   * DaoModule.draftDao.
   */
  public static DraftDao provideDraftDao(IDraftPersistenceManager draftPersistenceManager) {
    return Preconditions.checkNotNull(
        DaoModule.draftDao(draftPersistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
