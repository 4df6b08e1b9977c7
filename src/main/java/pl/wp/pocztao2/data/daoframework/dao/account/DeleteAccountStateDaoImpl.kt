/*
 * Fetches the delete-account state from the api manager, passes it through
 * MappingRequirements.requireValue to get a non-null GetDeleteAccountStateRemoteResult, and hands
 * that to the mapper, which builds the domain DeleteAccountState.
 */
package pl.wp.pocztao2.data.daoframework.dao.account

import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.daoframework.dao.account.mappers.DeleteAccountStateRemoteToEntityMapper
import pl.wp.pocztao2.data.model.pojo.account.GetDeleteAccountStateRemoteResult
import pl.wp.pocztao2.domain.account.DeleteAccountState

/**
 * Implementation of [DeleteAccountStateDao] that gets the delete account state from the api
 */
internal class DeleteAccountStateDaoImpl(
    private val apiManager: ApiManager,
    private val remoteToEntityMapper: DeleteAccountStateRemoteToEntityMapper
) : DeleteAccountStateDao {

    /**
     * Runs synchronously: it blocks on the api call and returns the mapped state, with no caching
     * or persistence in between.
     */
    override fun getDeleteAccountState(): DeleteAccountState {
        val result: GetDeleteAccountStateRemoteResult =
            MappingRequirements.requireValue(apiManager.getDeleteAccountState())
        return remoteToEntityMapper.map(result)
    }
}
