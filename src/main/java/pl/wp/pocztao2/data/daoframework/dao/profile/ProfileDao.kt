/*
 * Profile DAO that maps request classes to operation factories. A CreateLabelRequest gets a
 * CreateLabelOperation and a GetPremiumStatusRequest gets a GetPremiumStatusOperation. Each
 * factory builds a new operation from this DAO's apiManager and persistenceManager every time it
 * is asked for one. getHighlightsOptions bypasses the operation machinery and reads straight from
 * persistence.
 */
package pl.wp.pocztao2.data.daoframework.dao.profile

import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao2
import pl.wp.pocztao2.data.daoframework.dao.base.helpers.IDaoOperationFactory
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation
import pl.wp.pocztao2.data.daoframework.dao.profile.operation.CreateLabelOperation
import pl.wp.pocztao2.data.daoframework.dao.profile.operation.GetPremiumStatusOperation
import pl.wp.pocztao2.data.daoframework.dao.profile.request.CreateLabelRequest
import pl.wp.pocztao2.data.daoframework.dao.profile.request.GetPremiumStatusRequest
import pl.wp.pocztao2.data.daoframework.dao.profile.response.CreateLabelResponse
import pl.wp.pocztao2.data.daoframework.dao.profile.response.GetPremiumStatusResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager
import pl.wp.pocztao2.data.model.pojo.profile.HighlightsOptions

class ProfileDao(persistenceManager: IProfilePersistenceManager) :
        ASyncableDao2<IProfilePersistenceManager>(persistenceManager) {

    override fun registerOperations() {
        // apiManager and persistenceManager are read inside createOperation, not at registration,
        // so each operation gets the values the DAO holds when the operation is built.
        registerOperationFactory(CreateLabelRequest::class.java, object : IDaoOperationFactory<CreateLabelRequest, CreateLabelResponse> {
            override fun createOperation(): ADaoOperation<CreateLabelRequest, CreateLabelResponse> {
                val apiManager = this@ProfileDao.apiManager
                val persistenceManager = this@ProfileDao.persistenceManager
                return CreateLabelOperation(apiManager, persistenceManager)
            }
        })

        registerOperationFactory(GetPremiumStatusRequest::class.java, object : IDaoOperationFactory<GetPremiumStatusRequest, GetPremiumStatusResponse> {
            override fun createOperation(): ADaoOperation<GetPremiumStatusRequest, GetPremiumStatusResponse> {
                val apiManager = this@ProfileDao.apiManager
                val persistenceManager = this@ProfileDao.persistenceManager
                return GetPremiumStatusOperation(apiManager, persistenceManager)
            }
        })
    }

    /**
     * Synchronous read with no API call; AppRatingDao.isOnboardingActive depends on it.
     */
    fun getHighlightsOptions(): HighlightsOptions {
        return persistenceManager.highlightsOptions
    }
}
