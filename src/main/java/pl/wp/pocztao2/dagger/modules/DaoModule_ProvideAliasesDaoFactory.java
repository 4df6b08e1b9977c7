/*
 * Supplies an AliasesDao built by DaoModule.aliasesDao. The persistence manager it wraps is looked
 * up through its Provider on each get() call.
 */
package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;

public final class DaoModule_ProvideAliasesDaoFactory implements Factory<AliasesDao> {
  private final Provider<IAliasesPersistenceManager> aliasesPersistenceManagerProvider;

  public DaoModule_ProvideAliasesDaoFactory(
      Provider<IAliasesPersistenceManager> aliasesPersistenceManagerProvider) {
    this.aliasesPersistenceManagerProvider = aliasesPersistenceManagerProvider;
  }

  @Override
  public AliasesDao get() {
    return provideAliasesDao(aliasesPersistenceManagerProvider.get());
  }

  public static AliasesDao provideAliasesDao(
      IAliasesPersistenceManager aliasesPersistenceManager) {
    // DaoModule.aliasesDao as shown uses new, which never yields null, so this check always
    // passes; a null would raise NullPointerException with this message.
    return Preconditions.checkNotNull(
        DaoModule.aliasesDao(aliasesPersistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
