/*
 * Syncs one locally stored draft with the server as a WorkManager job. doWork watches the draft
 * record and maps its sync state to either an immediate outcome or a server operation. Because
 * first() ends the job with the first Result emitted, an operation that does not return RETRY
 * emits nothing, and the job waits for the next draft emission and judges it again.
 */
package pl.wp.data.draft.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalDto.SyncState
import pl.wp.data.draft.workers.data.OperationResult
import pl.wp.data.draft.workers.functions.ObserveLocalDraft
import pl.wp.data.draft.workers.operations.CreateDraft
import pl.wp.data.draft.workers.operations.CreateDraftSession
import pl.wp.data.draft.workers.operations.DeleteDraft
import pl.wp.data.draft.workers.operations.UpdateDraft
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.system.GetDraftBackgroundJobInfo
import pl.wp.domain.system.clock.Clock
import pl.wp.scriptorium.logErrorWithTag

internal class SyncDraftWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val getDraftBackgroundJobInfo: GetDraftBackgroundJobInfo,
    private val observeLocalDraft: ObserveLocalDraft,
    private val createDraft: CreateDraft,
    private val deleteDraft: DeleteDraft,
    private val updateDraft: UpdateDraft,
    private val createDraftSession: CreateDraftSession,
    private val clock: Clock
) : CoroutineWorker(appContext, workerParams) {

    /**
     * 24 hours is 86,400,000 ms. Drafts modified within this window are updated in place, and
     * older ones get a new session.
     */
    private val maxDraftAge = 24.hours.inWholeMilliseconds

    override suspend fun doWork(): Result {
        // Reading draftId throws when the input lacks it, so the job fails before any observation
        // starts.
        return observeLocalDraft(draftId)
            .transform {
                if (it.isMessageRetryLimitReached()) {
                    emit(Result.success())
                    return@transform
                }
                // A missing draft, or a message without draftValue, counts as nothing to sync and
                // ends with success.
                when (it?.draftValue?.syncState) {
                    null,
                    SyncState.CREATE_BLOCKED,
                    SyncState.CREATE_INVALID,
                    SyncState.SEND_BLOCKED,
                    SyncState.UPDATE_INVALID,
                    SyncState.UPDATED -> emit(Result.success())

                    SyncState.TO_DELETE -> retryOperation { deleteDraft.deleteDraft(it) }
                    SyncState.NOT_CREATED -> retryOperation { createDraft(it) }
                    SyncState.TO_UPDATE -> {
                        retryOperation {
                            // Drafts that are stale or have no modification time go through
                            // createDraftSession instead of an update.
                            if (it.draftValue.isDraftRecent()) {
                                updateDraft.updateDraft(it)
                            } else {
                                createDraftSession.createDraft(it)
                            }
                        }
                    }
                }
            }
            .first()
    }

    /**
     * Supplies the notification that WorkManager shows when this job runs in the foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val info = getDraftBackgroundJobInfo()
        return ForegroundInfo(info.notificationId, info.notification)
    }

    private fun DraftLocalDto?.isDraftRecent(): Boolean {
        // A null lastModifiedMillis yields false. With now at 100,000,000 and a modification at
        // 10,000,000, the gap of 90,000,000 is not below 86,400,000, so the draft is not recent.
        return this != null && (this.lastModifiedMillis?.let {
            clock.currentTimeMillis() - it < maxDraftAge
        } ?: false)
    }

    // A draft is given up on after three sync attempts
    private fun MessageLocalDto?.isMessageRetryLimitReached(): Boolean {
        return this?.draftValue?.let {
            // With syncAttempts at 3 the job ends with success. A null draftValue yields false.
            it.syncAttempts >= 3
        } ?: false
    }

    private val draftId: String
        get() = inputData.getString("DraftId") ?: run {
            val exception = IllegalArgumentException("Draft id is null")
            exception.logErrorWithTag(this)
            throw exception
        }

    /**
     * Emits only on RETRY. Any other result emits nothing, so first() keeps waiting for a later
     * draft emission.
     */
    private suspend fun FlowCollector<Result>.retryOperation(operation: suspend () -> OperationResult) {
        val result = operation.invoke()
        if (result == OperationResult.RETRY) {
            emit(Result.retry())
        }
    }
}
