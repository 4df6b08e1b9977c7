/*
 * Stores credentials, or wipes the stored ones when given null, as a single Completable.
 */
package pl.wp.pocztao2.domain.login

import io.reactivex.Completable
import pl.wp.pocztao2.data.daoframework.dao.user_credentials.UserCredentialsDao

class SaveUserCredentials(
    private val userCredentialsDao: UserCredentialsDao
) {
    /**
     * A null argument takes the clear() branch, so saving null removes the saved credentials.
     */
    fun saveCredentials(credentials: UserCredentials?): Completable =
        credentials
            ?.let { userCredentialsDao.saveCredentials(credentials) }
            ?: userCredentialsDao.clear()
}
