/*
 * Supplies the GetRealmScheduler from the UtilsModule companion without any inputs, turning a null
 * return into a NullPointerException before it can be injected.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmScheduler;

public abstract class UtilsModule_Companion_ProvideGetRealmSchedulerFactory implements Factory<GetRealmScheduler> {
  public static GetRealmScheduler provideGetRealmScheduler() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.Companion.provideGetRealmScheduler());
  }
}
