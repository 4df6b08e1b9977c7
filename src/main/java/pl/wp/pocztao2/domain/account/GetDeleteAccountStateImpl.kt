/*
 * Loads the delete-account state from the DAO lazily on subscription. The resulting Single is then
 * passed through refreshSessionOnSingle with the InactiveSessionRefresher.
 */
package pl.wp.pocztao2.domain.account

import io.reactivex.Single
import pl.wp.pocztao2.data.daoframework.dao.account.DeleteAccountStateDao
import pl.wp.pocztao2.domain.session.InactiveSessionRefresher
import pl.wp.pocztao2.domain.session.refreshSessionOnSingle

internal class GetDeleteAccountStateImpl(
    private val deleteAccountStateDao: DeleteAccountStateDao,
    private val inactiveSessionRefresher: InactiveSessionRefresher
) : GetDeleteAccountState {

    private fun loadDeleteAccountState() = deleteAccountStateDao.getDeleteAccountState()

    /**
     * The DAO call is deferred until subscription, so each subscriber triggers a fresh load.
     */
    override operator fun invoke(): Single<DeleteAccountState> =
        Single
            .fromCallable { loadDeleteAccountState() }
            .refreshSessionOnSingle(inactiveSessionRefresher)
}
