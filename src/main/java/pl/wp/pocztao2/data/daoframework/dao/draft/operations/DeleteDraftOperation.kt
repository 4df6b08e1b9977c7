package pl.wp.pocztao2.data.daoframework.dao.draft.operations

import pl.wp.data.draft.functions.ScheduleDraftSync
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged
import pl.wp.pocztao2.data.daoframework.dao.draft.request.DeleteDraftRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftDeletedResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager

/**
 * Deletes a draft: one the mail service doesn't hold at once, one it holds is marked to delete and
 * the draft sync deletes it there, then here.
 */
class DeleteDraftOperation(
    private val persistenceManager: IDraftPersistenceManager,
    private val scheduleDraftSync: ScheduleDraftSync,
    private val eventManager: IEventManager,
) : ADaoOperation<DeleteDraftRequest, DraftDeletedResponse>() {

    override fun beforeExecute(): DraftDeletedResponse? {
        persistenceManager.deleteOrMarkToDelete(request.draftId)
        eventManager.dispatchObject(DraftSendStatusChanged(request.draftId))
        return null
    }

    override fun afterExecute(): DraftDeletedResponse {
        scheduleDraftSync(request.draftId)
        return request.createResponseObject()
    }
}
