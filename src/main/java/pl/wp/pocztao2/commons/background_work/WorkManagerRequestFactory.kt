/*
 * Turns a job class and its scheduling options into a WorkManager request. The builder comes from
 * the builder factory. Initial delay, backoff, network constraint and input data are then applied
 * before the request is built.
 */
package pl.wp.pocztao2.commons.background_work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkRequest

import java.util.concurrent.TimeUnit

class WorkManagerRequestFactory(private val workManagerRequestBuilderFactory: WorkManagerRequestBuilderFactory) {
    private val backoffDelaySeconds: Long = 20

    fun buildRequest(
        job: Class<*>,
        delay: Int,
        requireNetwork: Boolean,
        inputData: Map<String, Any?>
    ): WorkRequest {

        val builder = workManagerRequestBuilderFactory.createBuilder(job)

        // delay is counted in seconds.
        builder.setInitialDelay(delay.toLong(), TimeUnit.SECONDS)
        // Failed runs retry with exponential backoff, starting at 20 seconds.
        builder.setBackoffCriteria(
            BackoffPolicy.EXPONENTIAL,
            backoffDelaySeconds,
            TimeUnit.SECONDS
        )
        builder.setConstraints(buildConstraints(requireNetwork))
        builder.setInputData(Data.Builder().putAll(inputData).build())

        return builder.build()
    }

    private fun buildConstraints(requireNetwork: Boolean): Constraints {
        val builder = Constraints.Builder()

        // When network is not required, no constraint is set.
        if (requireNetwork) {
            builder.setRequiredNetworkType(NetworkType.CONNECTED)
        }

        return builder.build()
    }

}
