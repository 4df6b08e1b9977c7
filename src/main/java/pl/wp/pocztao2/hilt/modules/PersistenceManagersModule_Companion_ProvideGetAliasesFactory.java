/*
 * Builds the GetAliases operation through the PersistenceManagersModule companion, handing it the
 * GetUserLoginFromLocal dependency, and raises a NullPointerException when the companion returns
 * null instead of an operation.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;

public abstract class PersistenceManagersModule_Companion_ProvideGetAliasesFactory implements Factory<GetAliases> {
  public static GetAliases provideGetAliases(GetUserLoginFromLocal getUserLoginFromLocal) {
    return Preconditions.checkNotNullFromProvides(PersistenceManagersModule.Companion.provideGetAliases(getUserLoginFromLocal));
  }
}
