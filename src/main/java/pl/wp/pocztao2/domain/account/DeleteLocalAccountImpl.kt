/*
 * Deletes the signed-in account's local data as one Rx Completable. The current login is read once
 * per call and passed into each step that needs it. The steps run strictly in sequence, so an
 * error in any step ends the chain and skips the later steps.
 */
package pl.wp.pocztao2.domain.account

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import pl.wp.data.base.utils.UserCacheClearable
import pl.wp.domain.feature.user.RemoveUserData
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.data.daoframework.dao.cleanup.CleanUpDao
import pl.wp.pocztao2.data.daoframework.dao.user_credentials.UserCredentialsDao
import pl.wp.ui_shared.commons.CoroutineDispatchers

internal class DeleteLocalAccountImpl(
    private val cleanUpDao: CleanUpDao,
    private val sessionManager: SessionManager,
    private val userCredentialsDao: UserCredentialsDao,
    private val userCacheClearables: Set<@JvmSuppressWildcards UserCacheClearable>,
    private val removeUserData: RemoveUserData,
    private val coroutineDispatchers: CoroutineDispatchers
) : DeleteLocalAccount {

    /**
     * The login is passed in rather than read here, because the session ends in the second step
     * and cleanup still needs it later.
     */
    private fun clearLocalAccount(userLogin: String) =
        userCredentialsDao.clear()
            .andThen(endSessionCompletable())
            .andThen(cleanUpDao.clearUserData(userLogin))
            .andThen(Completable.fromCallable { clearUserCaches() })
            .andThen(rxCompletable(coroutineDispatchers.io) { removeUserData.removeUserData(userLogin) })

    private fun clearUserCaches() {
        userCacheClearables.forEach { it.clear() }
    }

    private fun endSessionCompletable() = Completable.fromCallable { endSessionNow() }

    private fun endSessionNow() = sessionManager.logOut()

    override operator fun invoke(): Completable =
        Single.just(sessionManager.login).flatMapCompletable { userLogin ->
            clearLocalAccount(userLogin)
        }
}
