/*
 * Supplies IDraftPersistenceManager by taking a repository from its provider on each get and
 * passing it to the module's static provider. The static proxy lets callers that already hold a
 * repository build the manager without a Provider. It applies the same null check.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager;

public final class PersistenceManagersModule_ProvideDraftPersistenceManagerFactory implements Factory<IDraftPersistenceManager> {
  /**
   * Stored as a Provider so the repository is resolved per get, not when the factory is
   * constructed.
   */
  private final Provider<IRepository> repositoryProvider;

  public PersistenceManagersModule_ProvideDraftPersistenceManagerFactory(
      Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IDraftPersistenceManager get() {
    return proxyProvideDraftPersistenceManager(repositoryProvider.get());
  }

  public static IDraftPersistenceManager proxyProvideDraftPersistenceManager(IRepository repository) {
    // The manager returned is built around exactly the repository argument, so callers of the
    // proxy control which repository it uses.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideDraftPersistenceManager(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
