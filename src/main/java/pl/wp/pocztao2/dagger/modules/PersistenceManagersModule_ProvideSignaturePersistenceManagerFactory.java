/*
 * Supplies ISignaturePersistenceManager from a repository and an etag manager, both resolved from
 * their providers on each get. The static proxy passes them to PersistenceManagersModule and
 * null-checks the result. Because the etag provider needs a repository too, one get can resolve
 * the repository binding more than once.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.ISignaturePersistenceManager;

public final class PersistenceManagersModule_ProvideSignaturePersistenceManagerFactory implements Factory<ISignaturePersistenceManager> {
  /**
   * Providers rather than values, so both dependencies are looked up per get call.
   */
  private final Provider<IRepository> repositoryProvider;
  private final Provider<IEtagPersistenceManager> etagPersistenceManagerProvider;

  public PersistenceManagersModule_ProvideSignaturePersistenceManagerFactory(
      Provider<IRepository> repositoryProvider,
      Provider<IEtagPersistenceManager> etagPersistenceManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.etagPersistenceManagerProvider = etagPersistenceManagerProvider;
  }

  @Override
  public ISignaturePersistenceManager get() {
    // Arguments are evaluated left to right: repository first, then etag manager.
    return proxyProvideSignaturePersistenceManager(repositoryProvider.get(), etagPersistenceManagerProvider.get());
  }

  public static ISignaturePersistenceManager proxyProvideSignaturePersistenceManager(
      IRepository repository, IEtagPersistenceManager etagPersistenceManager) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideSignaturePersistenceManager(repository, etagPersistenceManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
