/*
 * Decides whether a draft marked to send has failed: a past send attempt with no pending DraftDao
 * handler, an error sync state, or an exhausted sync budget each count as failure.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.system.IsDraftSendFailed
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao

class IsDraftSendFailedImpl : IsDraftSendFailed {

    /**
     * zwraca false, jesli draft oczekuje na synchronizacje
     */
    private fun isLastSyncError(draft: DraftLocalDto): Boolean {
        return draft.sendAttempts > 0 && !DraftDao.hasHandler(draft.mailId)
    }

    private fun isError(syncState: DraftLocalDto.SyncState): Boolean {
        return syncState in arrayOf(
            DraftLocalDto.SyncState.CREATE_BLOCKED,
            DraftLocalDto.SyncState.CREATE_INVALID,
            DraftLocalDto.SyncState.UPDATE_INVALID,
            DraftLocalDto.SyncState.SEND_BLOCKED
        )
    }

    private fun isSyncable(draft: DraftLocalDto): Boolean {
        // Three or more sync attempts make a draft unsyncable, e.g. syncAttempts 3 gives false.
        return draft.syncAttempts < 3
    }

    override fun invoke(draft: DraftLocalDto): Boolean {
        // A draft not marked to send is never reported as failed.
        return draft.markedToSend && (isLastSyncError(draft) || isError(draft.syncState) || !isSyncable(draft))
    }
}
