package pl.wp.pocztao2.data.daoframework.dao.draft.helpers

import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged
import pl.wp.pocztao2.data.daoframework.dao.draft.request.DeleteDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SendDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SyncDraftsWithBackendRequest
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager
import pl.wp.pocztao2.data.model.pojo.drafts.DraftState

/**
 * What the screens do with the user's drafts without opening the composer: the deletion of a draft
 * that the user didn't undo, the outbox (drafts marked to send; a failed send stays there until it
 * is sent again or taken out to be edited) and the sync with the mail service. Sending and syncing
 * go through DraftDao.
 */
class LiteDraftsManager(
    @JvmField var draftPersistenceManager: IDraftPersistenceManager,
    @JvmField var draftDao: DraftDao,
    @JvmField var eventManager: IEventManager,
    @JvmField var connection: Connection,
) {

    /**
     * The draft's deletion, which the user didn't undo, is carried out.
     */
    fun save(draftId: String) {
        draftDao.enqueue(DeleteDraftRequest(draftId))
    }

    /**
     * Takes a draft out of the outbox so that it can be edited again.
     */
    fun prepareDraftForEditing(draftId: String?) {
        updateState(draftId) {
            userActionsState.isMarkedToSend = false
            sendAttempts = 0
        }
    }

    /**
     * Sends again a draft whose send failed.
     */
    fun resendDraft(draftId: String?) {
        val updated = updateState(draftId) {
            userActionsState.isMarkedToSend = true
            sendAttempts = 0
            syncAttempts = 0
        }
        if (updated) draftDao.enqueue(SendDraftRequest(draftId))
    }

    fun syncDrafts() {
        draftDao.enqueue(SyncDraftsWithBackendRequest())
    }

    /**
     * Once the session is back: the changed drafts go to the mail service and the drafts waiting in
     * the outbox are sent.
     */
    fun clearDrafts() {
        syncDrafts()
        draftPersistenceManager.selectDraftsToSync().draftIdsToSend.forEach { draftDao.enqueue(SendDraftRequest(it)) }
    }

    private fun updateState(draftId: String?, change: DraftState.() -> Unit): Boolean {
        val draft = draftId?.let(draftPersistenceManager::selectDraft) ?: return false
        draft.state.change()
        draftPersistenceManager.saveUserActionState(draft)
        draftPersistenceManager.saveNonUserActionsState(draft)
        eventManager.dispatchObject(DraftSendStatusChanged(draftId))
        return true
    }
}
