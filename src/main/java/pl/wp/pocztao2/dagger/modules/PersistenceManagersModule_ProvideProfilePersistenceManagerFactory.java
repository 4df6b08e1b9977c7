/*
 * Supplies IProfilePersistenceManager from a repository resolved on each get. Unlike the draft
 * factory it also offers a static create method, and its provider field is public. Callers may
 * therefore build it either way and read the provider back.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;

public final class PersistenceManagersModule_ProvideProfilePersistenceManagerFactory implements Factory<IProfilePersistenceManager> {
  /**
   * Public, so other code can read the provider this factory draws from; being final it cannot be
   * reassigned after construction.
   */
  public final Provider<IRepository> repositoryProvider;

  public PersistenceManagersModule_ProvideProfilePersistenceManagerFactory(
      Provider<IRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IProfilePersistenceManager get() {
    return proxyProvideProfilePersistenceManager(repositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; each call returns a new factory wrapping the given
   * provider.
   */
  public static PersistenceManagersModule_ProvideProfilePersistenceManagerFactory create(
      Provider<IRepository> repositoryProvider) {
    return new PersistenceManagersModule_ProvideProfilePersistenceManagerFactory(repositoryProvider);
  }

  public static IProfilePersistenceManager proxyProvideProfilePersistenceManager(
      IRepository repository) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideProfilePersistenceManager(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
