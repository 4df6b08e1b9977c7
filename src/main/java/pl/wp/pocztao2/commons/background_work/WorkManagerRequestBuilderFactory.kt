/*
 * Maps each supported job class to a WorkManager request builder for its worker. Three jobs get
 * one-time builders. Ipv6Job gets a periodic builder that repeats every 15 minutes.
 */
package pl.wp.pocztao2.commons.background_work

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkRequest

import java.util.concurrent.TimeUnit

import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJob
import pl.wp.pocztao2.commons.background_work.consume_purchase.ConsumePurchaseJobWorker
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6Job
import pl.wp.pocztao2.commons.background_work.ipv6.Ipv6JobWorker
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJobWorker
import pl.wp.pocztao2.commons.background_work.sync_drafts.SyncDraftsJob
import pl.wp.pocztao2.commons.background_work.sync_drafts.SyncDraftsJobWorker

class WorkManagerRequestBuilderFactory {
    /**
     * Repeat interval, in minutes, of the periodic Ipv6 job.
     */
    private val periodicIntervalMinutes: Long = 15

    /**
     * Classes are matched exactly, so a subclass of a listed job is not matched. Any class not
     * listed throws IllegalArgumentException, which propagates out of the request factory and out
     * of schedule.
     */
    fun createBuilder(
        job: Class<*>
    ): WorkRequest.Builder<*, *> =
        when (job) {
            SyncAfterOfflineJob::class.java -> OneTimeWorkRequest.Builder(SyncAfterOfflineJobWorker::class.java)
            SyncDraftsJob::class.java -> OneTimeWorkRequest.Builder(SyncDraftsJobWorker::class.java)
            Ipv6Job::class.java -> PeriodicWorkRequest.Builder(
                Ipv6JobWorker::class.java,
                periodicIntervalMinutes,
                TimeUnit.MINUTES
            )
            ConsumePurchaseJob::class.java -> OneTimeWorkRequest.Builder(ConsumePurchaseJobWorker::class.java)
            else -> throw IllegalArgumentException("Unknown Job")
        }

}
