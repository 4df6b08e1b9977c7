/*
 * Adapts a Job to WorkManager's RxWorker: a true result from the job becomes a retry, and false
 * becomes success.
 */
package pl.wp.pocztao2.commons.background_work.base

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

abstract class JobWorker(
    context: Context,
    params: WorkerParameters,
    private val job: Job,
) : RxWorker(context, params) {

    override fun createWork(): Single<Result> {
        return job.execute().map(JobWorker::toWorkResult)
    }

    companion object {
        private fun toWorkResult(
            shouldRetry: Boolean
        ): Result {
            // An error from the job's Single is not mapped here and reaches RxWorker unchanged.
            return if (shouldRetry) Result.retry() else Result.success()
        }
    }
}
