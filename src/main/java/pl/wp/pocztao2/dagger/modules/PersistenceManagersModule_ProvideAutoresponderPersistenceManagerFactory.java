/*
 * Supplies IAutoResponderPersistenceManager by calling the module's no-argument static provider;
 * the factory keeps no fields.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager;

public final class PersistenceManagersModule_ProvideAutoresponderPersistenceManagerFactory implements Factory<IAutoResponderPersistenceManager> {
  @Override
  public IAutoResponderPersistenceManager get() {
    return proxyProvideAutoresponderPersistenceManager();
  }

  public static IAutoResponderPersistenceManager proxyProvideAutoresponderPersistenceManager() {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // consumer.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideAutoresponderPersistenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
