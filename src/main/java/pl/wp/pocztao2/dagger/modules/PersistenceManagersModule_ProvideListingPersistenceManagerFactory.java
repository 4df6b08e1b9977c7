/*
 * Supplies IListingPersistenceManager by calling the module provider, which in turn reads it from
 * PersistenceManagersFactory; the factory keeps no fields.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.IListingPersistenceManager;

public final class PersistenceManagersModule_ProvideListingPersistenceManagerFactory implements Factory<IListingPersistenceManager> {
  @Override
  public IListingPersistenceManager get() {
    return proxyProvideListingPersistenceManager();
  }

  public static IListingPersistenceManager proxyProvideListingPersistenceManager() {
    // Guards against the static lookup returning null by throwing NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideListingPersistenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
