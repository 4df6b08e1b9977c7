/*
 * Supplies IHighlightsPersistenceManager by resolving a repository on each get and passing it to
 * the module's static provider. The static proxy does the same for a repository already in hand,
 * with the same null check.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.IHighlightsPersistenceManager;

public final class PersistenceManagersModule_ProvideHighlightsPersistenceManagerFactory implements Factory<IHighlightsPersistenceManager> {
  /**
   * Kept as a Provider so the repository is fetched when get runs, not when this factory is
   * created.
   */
  private final Provider<IRepository> repositoryProvider;

  public PersistenceManagersModule_ProvideHighlightsPersistenceManagerFactory(
      Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IHighlightsPersistenceManager get() {
    return proxyProvideHighlightsPersistenceManager(repositoryProvider.get());
  }

  public static IHighlightsPersistenceManager proxyProvideHighlightsPersistenceManager(
      IRepository repository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideHighlightsPersistenceManager(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
