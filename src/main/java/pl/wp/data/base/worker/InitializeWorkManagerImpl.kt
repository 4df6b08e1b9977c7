/*
 * Hands WorkManager its custom Configuration, built by GetWorkerConfiguration, through an explicit
 * initialize call.
 */
package pl.wp.data.base.worker

import android.content.Context
import androidx.work.WorkManager

class InitializeWorkManagerImpl(
    private val getWorkerConfiguration: GetWorkerConfiguration
) : InitializeWorkManager {
    override fun initialize(context: Context) {
        // WorkManager.initialize throws if WorkManager is already initialized, so this must run
        // only once per process.
        WorkManager.initialize(context, getWorkerConfiguration.buildConfiguration())
    }
}
