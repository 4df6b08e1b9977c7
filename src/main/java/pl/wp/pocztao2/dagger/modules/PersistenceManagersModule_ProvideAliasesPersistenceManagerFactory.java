/*
 * Supplies IAliasesPersistenceManager to the dependency graph. get pulls a repository and an etag
 * manager from their providers and hands both to PersistenceManagersModule. The static proxy
 * method then rejects a null result with a NullPointerException carrying the fixed message.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;

public final class PersistenceManagersModule_ProvideAliasesPersistenceManagerFactory implements Factory<IAliasesPersistenceManager> {
  /**
   * Providers are stored rather than resolved values, so the dependencies are looked up on each
   * get, not at construction.
   */
  private final Provider<IRepository> repositoryProvider;
  private final Provider<IEtagPersistenceManager> etagPersistenceManagerProvider;

  public PersistenceManagersModule_ProvideAliasesPersistenceManagerFactory(
      Provider<IRepository> repositoryProvider,
      Provider<IEtagPersistenceManager> etagPersistenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.etagPersistenceManagerProvider = etagPersistenceManagerProvider;
  }

  @Override
  public IAliasesPersistenceManager get() {
    // Java evaluates the arguments left to right, so the repository provider is asked before the
    // etag provider on each call.
    return proxyProvideAliasesPersistenceManager(repositoryProvider.get(), etagPersistenceManagerProvider.get());
  }

  public static IAliasesPersistenceManager proxyProvideAliasesPersistenceManager(
      IRepository repository, IEtagPersistenceManager etagPersistenceManager) {
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideAliasesPersistenceManager(repository, etagPersistenceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
