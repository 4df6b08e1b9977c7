/*
 * Supplies IAttachmentsPersistenceManager by calling the module's no-argument static provider, and
 * keeps no fields or cached instance.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.IAttachmentsPersistenceManager;

public final class PersistenceManagersModule_ProvideAttachmentsPersistenceManagerFactory implements Factory<IAttachmentsPersistenceManager> {
  @Override
  public IAttachmentsPersistenceManager get() {
    return proxyProvideAttachmentsPersistenceManager();
  }

  public static IAttachmentsPersistenceManager proxyProvideAttachmentsPersistenceManager() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // ever returns null.
    return Preconditions.checkNotNull(
        PersistenceManagersModule.provideAttachmentsPersistenceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
