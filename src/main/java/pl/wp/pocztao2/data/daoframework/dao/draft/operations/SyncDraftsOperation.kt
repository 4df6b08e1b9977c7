/*
 * Only afterExecute is overridden. It asks the persistence manager for the ids of drafts waiting
 * to sync, schedules one draft sync for each id, and then answers with a DraftUpdatedResponse.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.operations

import pl.wp.data.draft.functions.ScheduleDraftSync
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.request.SyncDraftsWithBackendRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager

/**
 * Has the draft sync bring every changed or deleted draft of the user to the mail service.
 */
class SyncDraftsOperation(
    private val persistenceManager: IDraftPersistenceManager,
    private val scheduleDraftSync: ScheduleDraftSync,
) : ADaoOperation<SyncDraftsWithBackendRequest, DraftUpdatedResponse>() {

    override fun afterExecute(): DraftUpdatedResponse {
        // An empty id list schedules nothing; a repeated id schedules one sync per occurrence.
        persistenceManager.selectDraftsToSync().draftIds.forEach { scheduleDraftSync(it) }
        return request.createResponseObject()
    }
}
