/*
 * Supplies an AutoresponderDao. get() fetches an IAutoResponderPersistenceManager from its
 * Provider and passes it through provideAutoresponderDao to DaoModule.autoresponderDao.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager;

public final class DaoModule_ProvideAutoresponderDaoFactory implements Factory<AutoresponderDao> {
  /**
   * The Provider is asked anew on each get(), so each DAO gets whatever manager the Provider
   * returns at that moment.
   */
  private final Provider<IAutoResponderPersistenceManager> persistenceManagerProvider;

  public DaoModule_ProvideAutoresponderDaoFactory(
      Provider<IAutoResponderPersistenceManager> persistenceManagerProvider) {
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public AutoresponderDao get() {
    return provideAutoresponderDao(persistenceManagerProvider.get());
  }
  /**
   * This static entry point skips the Provider, so callers that already hold a persistence manager
   * can build the DAO directly. The same null check applies.
   */
  public static AutoresponderDao provideAutoresponderDao(
      IAutoResponderPersistenceManager persistenceManager) {
    return Preconditions.checkNotNull(
        DaoModule.autoresponderDao(persistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
