/*
 * Supplies the Lifecycle returned by the ApplicationModule companion's provideProcessLifecycle,
 * and throws a NullPointerException if none is returned.
 */
package pl.wp.pocztao2.hilt.modules;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_Companion_ProvideProcessLifecycleFactory implements Factory<Lifecycle> {
  public static Lifecycle provideProcessLifecycle() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideProcessLifecycle());
  }
}
