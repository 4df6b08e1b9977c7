/*
 * Supplies IEtagPersistenceManager from a repository resolved on each get. Its output is an input
 * to the signature and aliases factories, which take an etag provider. Without this binding
 * neither of those can be built.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;

public final class PersistenceManagersModule_ProvideEtagPersistenceManagerFactory implements Factory<IEtagPersistenceManager> {
  private final Provider<IRepository> repositoryProvider;

  public PersistenceManagersModule_ProvideEtagPersistenceManagerFactory(
      Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IEtagPersistenceManager get() {
    // One repository lookup per call; no etag manager is cached in this factory.
    return proxyProvideEtagPersistenceManager(repositoryProvider.get());
  }

  public static IEtagPersistenceManager proxyProvideEtagPersistenceManager(IRepository repository) {
    // Throws NullPointerException with the fixed message if the module yields null.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideEtagPersistenceManager(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
