package pl.wp.pocztao2.data.daoframework.dao.draft.operations

import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.request.UpdateUserActionPropertiesRequest
import pl.wp.pocztao2.data.daoframework.dao.draft.response.DraftUpdatedResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.IDraftPersistenceManager

/**
 * Stores the user's marks on a draft (being edited, to send); nothing goes to the mail service.
 */
class UpdateUserActionPropertiesOperation(
    private val persistenceManager: IDraftPersistenceManager,
) : ADaoOperation<UpdateUserActionPropertiesRequest, DraftUpdatedResponse>() {

    override fun beforeExecute(): DraftUpdatedResponse? {
        request.draft?.let(persistenceManager::saveUserActionState)
        return null
    }
}
