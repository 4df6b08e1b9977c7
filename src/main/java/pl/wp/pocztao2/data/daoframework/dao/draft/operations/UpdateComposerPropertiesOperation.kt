package pl.wp.pocztao2.data.daoframework.dao.draft.operations

import pl.wp.data.draft.functions.ScheduleDraftSync
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftAttachmentsUploader
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateComposerPropertiesRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager

/**
 * Stores what the composer changed in a draft, then has the draft sync bring it to the mail
 * service, and uploads the files attached to it that the service doesn't hold yet.
 */
class UpdateComposerPropertiesOperation(
    private val persistenceManager: IDraftPersistenceManager,
    private val scheduleDraftSync: ScheduleDraftSync,
    private val attachmentsUploader: DraftAttachmentsUploader,
) : ADaoOperation<UpdateComposerPropertiesRequest, DraftUpdatedResponse>() {

    override fun beforeExecute(): DraftUpdatedResponse? {
        request.draft?.let(persistenceManager::saveComposerProperties)
        return null
    }

    override fun afterExecute(): DraftUpdatedResponse {
        scheduleDraftSync(request.draftId)
        request.draft?.let(attachmentsUploader::upload)
        return request.createResponseObject()
    }
}
