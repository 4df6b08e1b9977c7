/*
 * Supplies a ProfileDao. get() takes an IProfilePersistenceManager from its Provider and hands it
 * to DaoModule.profileDao through the static provideProfileDao, which rejects a null result.
 * create() is a static alias for the constructor.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.dao.profile.ProfileDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;

public final class DaoModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  /**
   * Being final, this field keeps the Provider set at construction for the factory's lifetime; the
   * Provider is queried on every get() and its result is not cached here.
   */
  public final Provider<IProfilePersistenceManager> profilePersistenceManagerProvider;

  public DaoModule_ProvideProfileDaoFactory(
      Provider<IProfilePersistenceManager> profilePersistenceManagerProvider) {
    this.profilePersistenceManagerProvider = profilePersistenceManagerProvider;
  }

  @Override
  public ProfileDao get() {
    return provideProfileDao(profilePersistenceManagerProvider.get());
  }

  public static DaoModule_ProvideProfileDaoFactory create(
      Provider<IProfilePersistenceManager> profilePersistenceManagerProvider) {
    return new DaoModule_ProvideProfileDaoFactory(profilePersistenceManagerProvider);
  }

  /**
   * Callers that already hold a persistence manager can use this without a factory instance.
   */
  public static ProfileDao provideProfileDao(IProfilePersistenceManager profilePersistenceManager) {
    return Preconditions.checkNotNull(
        DaoModule.profileDao(profilePersistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
