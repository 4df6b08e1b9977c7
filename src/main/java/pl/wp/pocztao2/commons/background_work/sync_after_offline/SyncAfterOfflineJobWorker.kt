package pl.wp.pocztao2.commons.background_work.sync_after_offline

import android.content.Context
import androidx.work.WorkerParameters
import pl.wp.pocztao2.commons.background_work.base.JobWorker

/**
 * Passes SyncAfterOfflineJob to JobWorker as its job; holds no logic itself.
 */
class SyncAfterOfflineJobWorker(
    context: Context,
    params: WorkerParameters,
    syncAfterOfflineJob: SyncAfterOfflineJob
) : JobWorker(
    context = context,
    params = params,
    job = syncAfterOfflineJob
)
