package pl.wp.pocztao2.commons.background_work.sync_drafts

import android.content.Context
import androidx.work.WorkerParameters
import pl.wp.pocztao2.commons.background_work.base.JobWorker

/**
 * Passes SyncDraftsJob to JobWorker as its job; holds no logic itself.
 */
class SyncDraftsJobWorker(
    context: Context,
    params: WorkerParameters,
    syncDraftsJob: SyncDraftsJob
) : JobWorker(
    context = context,
    params = params,
    job = syncDraftsJob
)
