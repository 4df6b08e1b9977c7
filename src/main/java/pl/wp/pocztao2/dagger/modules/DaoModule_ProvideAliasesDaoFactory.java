package pl.wp.pocztao2.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.IAliasesPersistenceManager;

public final class DaoModule_ProvideAliasesDaoFactory implements Factory<AliasesDao> {
  /**
   * The null check cannot fire, since DaoModule.aliasesDao always returns a new object.
   */
  public static AliasesDao provideAliasesDao(
      IAliasesPersistenceManager aliasesPersistenceManager) {
    return Preconditions.checkNotNull(
        DaoModule.aliasesDao(aliasesPersistenceManager),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }
}
