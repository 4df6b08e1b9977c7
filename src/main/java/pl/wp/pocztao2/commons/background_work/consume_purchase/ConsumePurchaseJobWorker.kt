/*
 * WorkManager worker that rebuilds ConsumePurchaseParams from its input data and runs the
 * resulting ConsumePurchaseJob through JobWorker.
 */
package pl.wp.pocztao2.commons.background_work.consume_purchase

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Single
import pl.wp.pocztao2.commons.background_work.base.Job
import pl.wp.pocztao2.commons.background_work.base.JobWorker

class ConsumePurchaseJobWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    consumePurchaseJobFactory: ConsumePurchaseJob.Factory,
) : JobWorker(
    context = context,
    params = params,
    job = ConsumePurchaseJobWorker.createJob(params, consumePurchaseJobFactory),
) {

    companion object {

        /**
         * createJob lives in the companion because it must run before the superclass constructor
         * receives the job.
         */
        private fun createJob(params: WorkerParameters, consumePurchaseJobFactory: ConsumePurchaseJob.Factory): Job = params.inputData
            .let { data: Data -> data.keyValueMap }
            .let(ConsumePurchaseParamsMapSerializer::fromMap)
            ?.let(consumePurchaseJobFactory::create)
            ?: Job { Single.just(false) }
    }
}
