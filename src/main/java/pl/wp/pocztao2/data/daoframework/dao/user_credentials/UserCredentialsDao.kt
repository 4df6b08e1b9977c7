package pl.wp.pocztao2.data.daoframework.dao.user_credentials

import io.reactivex.Completable
import io.reactivex.Maybe
import pl.wp.pocztao2.domain.login.UserCredentials

/**
 * The login and password kept for the next install of the app.
 */
interface UserCredentialsDao {
    fun saveCredentials(credentials: UserCredentials): Completable

    fun clear(): Completable

    fun get(): Maybe<UserCredentials>
}
