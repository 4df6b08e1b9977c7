/*
 * Supplies the WorkManager from ApplicationModule.provideWorkManager, which needs no inputs, so
 * the factory keeps no state.
 */
package pl.wp.pocztao2.dagger.modules;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  @Override
  public WorkManager get() {
    return provideWorkManager();
  }

  public static WorkManager provideWorkManager() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(ApplicationModule.provideWorkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
