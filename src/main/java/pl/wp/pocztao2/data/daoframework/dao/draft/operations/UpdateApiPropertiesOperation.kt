/*
 * Each instance fixes notifyChange at creation through the assisted factory, and the persistence
 * and event managers are injected. afterExecute saves the draft's API properties, and when the
 * flag is true it also posts DraftSendStatusChanged for the request's draft id.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft.operations

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftSendStatusChanged
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateApiPropertiesRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager

/**
 * Stores what the mail service answered about a draft; with notifyChange the screens showing the
 * draft are told.
 */
class UpdateApiPropertiesOperation @AssistedInject constructor(
    @Assisted private val notifyChange: Boolean,
    private val persistenceManager: IDraftPersistenceManager,
    private val eventManager: IEventManager,
) : ADaoOperation<UpdateApiPropertiesRequest, DraftUpdatedResponse>() {

    override fun afterExecute(): DraftUpdatedResponse {
        // A request with no draft saves nothing, but the optional event and the response still
        // follow.
        request.draft?.let(persistenceManager::saveApiProperties)
        if (notifyChange) eventManager.dispatchObject(DraftSendStatusChanged(request.draftId))
        return request.createResponseObject()
    }

    /**
     * Dagger implements this factory, so each caller chooses notifyChange when it builds the
     * operation.
     */
    @AssistedFactory
    interface Factory {
        fun create(notifyChange: Boolean): UpdateApiPropertiesOperation
    }
}
