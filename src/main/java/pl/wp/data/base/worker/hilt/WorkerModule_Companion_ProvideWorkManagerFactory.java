/*
 * Exposes the WorkManager binding as a static call that delegates to WorkerModule.Companion and
 * throws instead of returning a null WorkManager.
 */
package pl.wp.data.base.worker.hilt;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WorkerModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
  public static WorkManager provideWorkManager(Context context) {
    return Preconditions.checkNotNullFromProvides(WorkerModule.Companion.provideWorkManager(context));
  }
}
