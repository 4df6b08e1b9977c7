/*
 * Schedules and cancels jobs as uniquely named WorkManager work, using a name built from the job
 * class and key. Call stop with the same job and key that were passed to schedule. One-time and
 * periodic requests use separate enqueue calls, each with its own policy for existing work.
 */
package pl.wp.pocztao2.commons.background_work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import pl.wp.pocztao2.commons.background_work.base.JobScheduler
import pl.wp.scriptorium.reportThrowable

class WorkManagerJobScheduler(
    private val workManager: WorkManager,
    private val requestFactory: WorkManagerRequestFactory
) : JobScheduler {
    override fun stop(job: Class<*>, key: String) {
        workManager.cancelUniqueWork(buildWorkName(job, key))
    }

    override fun schedule(
        job: Class<*>,
        key: String,
        delay: Int,
        requireNetwork: Boolean,
        replaceExisting: Boolean,
        inputData: Map<String, Any?>
    ) {
        enqueue(
            requestFactory.buildRequest(job, delay, requireNetwork, inputData),
            buildWorkName(job, key),
            replaceExisting
        )
    }

    /**
     * When replaceExisting is true, queued work with the same name is replaced. When it is false,
     * the existing work stays and the new request is dropped.
     */
    private fun enqueue(workRequest: WorkRequest, key: String, replaceExisting: Boolean) {
        when (workRequest) {
            is OneTimeWorkRequest -> {
                workManager.enqueueUniqueWork(
                    key,
                    if (replaceExisting) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
                    workRequest
                )
            }
            is PeriodicWorkRequest -> {
                workManager.enqueueUniquePeriodicWork(
                    key,
                    if (replaceExisting) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP,
                    workRequest
                )
            }
            else -> {
                // Any other request type is reported, not thrown, and nothing is enqueued.
                IllegalArgumentException("Unknown work request").reportThrowable()
            }
        }
    }

    /**
     * For example, SyncDraftsJob with key 42 gives SyncDraftsJob-worker-42, and with an empty key
     * it gives SyncDraftsJob-worker.
     */
    private fun buildWorkName(job: Class<*>, key: String) = "${job.simpleName}-worker${keySuffix(key)}"

    private fun keySuffix(key: String) = if (key.isNotEmpty()) "-$key" else key

}
