/*
 * Supplies RatingPersistenceManager through the module's no-argument static provider; the factory
 * keeps no fields.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.apprating.RatingPersistenceManager;

public final class PersistenceManagersModule_ProvideRatingPersistenceManagerFactory implements Factory<RatingPersistenceManager> {
  @Override
  public RatingPersistenceManager get() {
    return proxyProvideRatingPersistenceManager();
  }

  public static RatingPersistenceManager proxyProvideRatingPersistenceManager() {
    // checkNotNull throws NullPointerException with the fixed message on a null module result.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideRatingPersistenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
