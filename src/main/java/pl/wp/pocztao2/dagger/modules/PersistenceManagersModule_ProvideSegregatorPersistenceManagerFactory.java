/*
 * Supplies ISegregatorPersistenceManager by calling the module's no-argument static provider; the
 * factory keeps no fields.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.ISegregatorPersistenceManager;

public final class PersistenceManagersModule_ProvideSegregatorPersistenceManagerFactory implements Factory<ISegregatorPersistenceManager> {
  @Override
  public ISegregatorPersistenceManager get() {
    return proxyProvideSegregatorPersistenceManager();
  }

  public static ISegregatorPersistenceManager proxyProvideSegregatorPersistenceManager() {
    // A null module result fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideSegregatorPersistenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
