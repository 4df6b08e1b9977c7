package pl.wp.pocztao2.data.daoframework.dao.account

import pl.wp.pocztao2.domain.account.DeleteAccountState

/**
 * Where the user deletes the account, asked of the mail service on each call.
 */
interface DeleteAccountStateDao {
    fun getDeleteAccountState(): DeleteAccountState
}
