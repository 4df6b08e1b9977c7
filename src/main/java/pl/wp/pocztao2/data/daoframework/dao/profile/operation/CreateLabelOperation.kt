/*
 * Creates a label through the API, fetches the user profile again afterwards and saves it. It then
 * returns the profile as read back from persistence.
 */
package pl.wp.pocztao2.data.daoframework.dao.profile.operation

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.dao.profile.request.CreateLabelRequest
import pl.wp.pocztao2.data.daoframework.dao.profile.response.CreateLabelResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager
import pl.wp.pocztao2.data.model.pojo.profile.Label
import pl.wp.pocztao2.exceptions.api.NullApiResponseException

class CreateLabelOperation(
        apiManager: ApiManager,
        persistenceManager: IProfilePersistenceManager
) : ADaoSyncOperation<IProfilePersistenceManager, CreateLabelRequest, CreateLabelResponse>(apiManager, persistenceManager) {

    override fun perform(): CreateLabelResponse {
        val apiManager = this.apiManager
        val scope = request

        val label: Label = scope.label
        // The return value of createLabel is not checked; the profile is fetched only after this
        // call returns.
        apiManager.createLabel(label)

        val userProfile = this.apiManager.userProfile
        // A null profile or null profile data throws NullApiResponseException before anything is
        // saved.
        val userProfileData = userProfile?.getData() ?: throw NullApiResponseException()

        persistenceManager.saveUserProfile(userProfileData)
        val response: CreateLabelResponse = request.createResponseObject()
        // The response carries the profile re-read from persistence, not the API object that was
        // just saved.
        response.userProfile = persistenceManager.userProfile
        return response
    }

}
