package pl.wp.pocztao2.commons.background_work.ipv6

import android.content.Context
import androidx.work.WorkerParameters
import pl.wp.pocztao2.commons.background_work.base.JobWorker

/**
 * Passes Ipv6Job to JobWorker as its job; holds no logic itself.
 */
class Ipv6JobWorker(
    context: Context,
    params: WorkerParameters,
    ipv6Job: Ipv6Job
) : JobWorker(
    context = context,
    params = params,
    job = ipv6Job
)
