/*
 * Reads the premium expiration from the API and wraps it in a PremiumStatus inside a
 * GetPremiumStatusResponse. Nothing is persisted.
 */
package pl.wp.pocztao2.data.daoframework.dao.profile.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.profile.request.GetPremiumStatusRequest
import pl.wp.pocztao2.data.daoframework.dao.profile.response.GetPremiumStatusResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager
import pl.wp.pocztao2.data.model.pojo.profile.PremiumStatus
import pl.wp.pocztao2.exceptions.api.NullApiResponseException

class GetPremiumStatusOperation(
        apiManager: ApiManager,
        persistenceManager: IProfilePersistenceManager
) : ADaoSyncOperation<IProfilePersistenceManager, GetPremiumStatusRequest, GetPremiumStatusResponse>(apiManager, persistenceManager) {
    override fun perform(): GetPremiumStatusResponse {
        // The expiration is fetched first, so a failed lookup throws before a response object is
        // created.
        val expirationTime = getExpirationTime()
        val scope = request
        val response = scope.createResponseObject()
        response.premiumStatus = PremiumStatus(expirationTime)
        return response
    }

    /**
     * A null at any step (premiumStatus, its data, or the expiration date) ends in
     * NullApiResponseException, so a missing time is never turned into a default value.
     */
    fun getExpirationTime(): Long {
        val data = apiManager.premiumStatus?.getData()
        val premiumExpirationDate = data?.getExpirationDate()
        return premiumExpirationDate?.getTime() ?: throw NullApiResponseException()
    }

}
