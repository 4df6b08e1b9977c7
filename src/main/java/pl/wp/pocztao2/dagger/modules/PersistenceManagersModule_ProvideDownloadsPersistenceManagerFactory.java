/*
 * Supplies IDownloadsPersistenceManager through the module's no-argument static provider; the
 * factory keeps no fields.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.downloads.IDownloadsPersistenceManager;

public final class PersistenceManagersModule_ProvideDownloadsPersistenceManagerFactory implements Factory<IDownloadsPersistenceManager> {
  @Override
  public IDownloadsPersistenceManager get() {
    return proxyProvideDownloadsPersistenceManager();
  }

  public static IDownloadsPersistenceManager proxyProvideDownloadsPersistenceManager() {
    // checkNotNull turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideDownloadsPersistenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
