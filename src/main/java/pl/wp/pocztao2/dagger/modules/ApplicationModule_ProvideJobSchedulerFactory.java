/*
 * Creates a JobScheduler from a WorkManager and its request factory through
 * ApplicationModule.provideJobScheduler, which returns a new WorkManagerJobScheduler per call,
 * with checkNotNull guarding against null. The class is abstract; callers use the static method.
 */
package pl.wp.pocztao2.dagger.modules;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.commons.background_work.WorkManagerRequestFactory;
import pl.wp.pocztao2.commons.background_work.base.JobScheduler;

public abstract class ApplicationModule_ProvideJobSchedulerFactory implements Factory<JobScheduler> {
    public static JobScheduler proxyProvideJobScheduler(WorkManager workManager, WorkManagerRequestFactory workManagerRequestFactory) {
        return Preconditions.checkNotNull(ApplicationModule.provideJobScheduler(workManager, workManagerRequestFactory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
