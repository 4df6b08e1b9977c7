/*
 * Writes chosen sync fields into a draft and persists it. Only the arguments given are applied:
 * sessionCreated stamps the clock time, and a non-null state or attempts overwrites its field.
 */
package pl.wp.data.draft.workers.functions

import pl.wp.data.draft.local.DraftLocalDto.SyncState
import pl.wp.data.draft.local.DraftLocalRepository
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.domain.system.clock.Clock

internal class UpdateDraftSyncState internal constructor(
    private val draftLocalRepository: DraftLocalRepository,
    private val clock: Clock,
) {

    suspend fun applySyncState(
        localDraft: MessageLocalDto,
        sessionCreated: Boolean = false,
        state: SyncState? = null,
        attempts: Int? = null,
    ) {
        // The draft is changed in place, so the caller's object shows the new values, and it is
        // saved even if nothing changed.
        with(requireNotNull(localDraft.draftValue)) {
            if (sessionCreated) {
                sessionCreatedMillis = clock.currentTimeMillis()
            }
            if (state != null) {
                syncState = state
            }
            if (attempts != null) {
                syncAttempts = attempts
            }
            draftLocalRepository.saveDraft(localDraft)
        }
    }
}
