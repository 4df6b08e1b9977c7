/*
 * Supplies a CleanUpDao by reading a Clock from its Provider on each get(). That Clock goes to
 * DaoModule.cleanUpDao, which wraps it in a new CleanUpDao.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao;
import pl.wp.pocztao2.utils.clock.Clock;

public final class DaoModule_ProvideCleanUpDaoFactory implements Factory<CleanUpDao> {
  private final Provider<Clock> clockProvider;

  public DaoModule_ProvideCleanUpDaoFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public CleanUpDao get() {
    return provideCleanUpDao(clockProvider.get());
  }

  public static CleanUpDao provideCleanUpDao(Clock clock) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        DaoModule.cleanUpDao(clock),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
