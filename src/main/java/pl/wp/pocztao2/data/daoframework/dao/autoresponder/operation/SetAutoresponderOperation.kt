/*
 * Saves autoresponder settings by sending them to the API, then mirrors them into the local
 * database and into the same user preference key that the read operation writes.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.PrefsManager
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.SetAutoresponderRequest
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.SetAutoresponderResponse
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager

internal class SetAutoresponderOperation(
    apiManager: ApiManager,
    persistenceManager: IAutoResponderPersistenceManager
) :
    ADaoSyncOperation<IAutoResponderPersistenceManager, SetAutoresponderRequest, SetAutoresponderResponse>(
        apiManager,
        persistenceManager
    ) {

    private fun saveEnabledFlag(isChecked: Boolean) {
        PrefsManager.User.putBoolean("KEY_AUTORESPONDER_ENABLED", isChecked)
    }

    override fun afterExecute(): SetAutoresponderResponse? {
        val response = request.createResponseObject()
        // The request must carry data. A null value throws here, before any call is made.
        val requestData = request.data!!
        // The API call comes first. If it throws, nothing is stored locally.
        apiManager.setAutoResponder(requestData)
        persistenceManager.save(requestData)
        saveEnabledFlag(requestData.isEnabled)
        // The response echoes the submitted data rather than anything returned by the server.
        response.data = requestData
        return response
    }
}
