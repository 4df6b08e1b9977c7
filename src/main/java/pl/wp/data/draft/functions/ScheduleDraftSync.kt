package pl.wp.data.draft.functions

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import pl.wp.data.draft.workers.SyncDraftWorker

/**
 * Depends only on a WorkManager passed in through the constructor.
 */
class ScheduleDraftSync(
    private val workManager: WorkManager,
) {

    private val syncDelay = 10L

    /**
     * One sync per draft: a newer request replaces a waiting one. It starts after [syncDelay]
     * seconds, so quick edits are sent together.
     */
    operator fun invoke(draftId: String) {
        workManager.enqueueUniqueWork(
            draftId,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SyncDraftWorker>()
                .setInputData(workDataOf("DraftId" to draftId))
                .setInitialDelay(syncDelay, TimeUnit.SECONDS)
                .build(),
        )
    }
}
