/*
 * Converts the remote delete-account result into the domain DeleteAccountState, wrapping url in
 * RedirectUrl and using is1login as the external-account flag.
 */
package pl.wp.pocztao2.data.daoframework.dao.account.mappers

import pl.wp.pocztao2.data.base.BaseMapper
import pl.wp.pocztao2.data.base.MappingRequirements
import pl.wp.pocztao2.data.model.pojo.account.GetDeleteAccountStateRemoteResult
import pl.wp.pocztao2.domain.account.DeleteAccountState
import pl.wp.pocztao2.domain.account.DeleteAccountState.RedirectUrl

/**
 * Implementation of [BaseMapper] that maps [GetDeleteAccountStateRemoteResult] to [DeleteAccountState]
 */
internal class DeleteAccountStateRemoteToEntityMapper :
    BaseMapper<GetDeleteAccountStateRemoteResult, DeleteAccountState> {

    override fun map(from: GetDeleteAccountStateRemoteResult): DeleteAccountState {
        val redirectUrl = RedirectUrl(MappingRequirements.requireValue(from.url))
        // The url check runs first, so if it throws, is1login is never examined.
        val isConnectToExternalAccount = MappingRequirements.requireValue(from.is1login)

        // Both constructor arguments come only from requireValue results.
        return DeleteAccountState(redirectUrl, isConnectToExternalAccount)
    }
}
