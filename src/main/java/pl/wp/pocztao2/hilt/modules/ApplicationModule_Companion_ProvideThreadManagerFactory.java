/*
 * Supplies the ThreadManager built by the ApplicationModule companion without any inputs,
 * converting a null result into a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.commons.ThreadManager;

public abstract class ApplicationModule_Companion_ProvideThreadManagerFactory implements Factory<ThreadManager> {
  public static ThreadManager provideThreadManager() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideThreadManager());
  }
}
