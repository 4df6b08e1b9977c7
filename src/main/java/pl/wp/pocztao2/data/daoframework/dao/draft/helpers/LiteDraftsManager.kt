package pl.wp.pocztao2.data.daoframework.dao.draft.helpers

import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SendDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SyncDraftsWithBackendRequest
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation

/**
 * The stored state of the user's drafts that the screens change without opening the composer:
 * the outbox (drafts marked to send), a failed send, a deletion that is undone. Sending and
 * synchronising with the mail service go through DraftDao.
 */
class LiteDraftsManager(
    private val repository: IRepository,
    @JvmField var draftDao: DraftDao,
    @JvmField var eventManager: IEventManager,
) {

    /**
     * Keeps a draft that was marked to delete (the deletion was undone).
     */
    fun save(draftId: String) = updateDraft(draftId) {
        if (it.syncState == DraftLocalDto.SyncState.TO_DELETE) it.syncState = DraftLocalDto.SyncState.TO_UPDATE
    }

    /**
     * Takes a draft out of the outbox so that it can be edited again.
     */
    fun prepareDraftForEditing(draftId: String?) = updateDraft(draftId) {
        it.markedToSend = false
        it.sendAttempts = 0
    }

    /**
     * Puts a draft whose send failed back into the outbox and sends it.
     */
    fun resendDraft(draftId: String?) {
        updateDraft(draftId) {
            it.markedToSend = true
            it.sendAttempts = 0
            it.syncAttempts = 0
        }
        draftId?.let { draftDao.enqueue(SendDraftRequest(it)) }
    }

    fun syncDrafts() {
        draftDao.enqueue(SyncDraftsWithBackendRequest())
    }

    /**
     * Once the session is back: the stored drafts go to the mail service and the outbox is sent.
     */
    fun clearDrafts() {
        syncDrafts()
        outboxDraftIds().forEach { draftDao.enqueue(SendDraftRequest(it)) }
    }

    private fun updateDraft(draftId: String?, change: (DraftLocalDto) -> Unit) {
        if (draftId == null) return
        repository.save(object : ARealmSaveOperation() {
            override fun execute() {
                realmInstance.where(DraftLocalDto::class.java)
                    .equalTo("userEmail", userEmail)
                    .equalTo("draftId", draftId)
                    .findFirst()
                    ?.let(change)
            }
        })
        eventManager.dispatchObject(DraftSendStatusChanged(draftId))
    }

    private fun outboxDraftIds(): List<String> {
        val ids = mutableListOf<String>()
        repository.save(object : ARealmSaveOperation() {
            override fun execute() {
                realmInstance.where(MessageLocalDto::class.java)
                    .equalTo("email", userEmail)
                    .equalTo("draft.markedToSend", true)
                    .equalTo("draft.sendAttempts", 0)
                    .findAll()
                    .mapNotNullTo(ids) { it.draftValue?.draftId }
            }
        })
        return ids
    }
}
