/*
 * Reads stored user credentials through the DAO; the Maybe completes empty when nothing is saved.
 */
package pl.wp.pocztao2.domain.login

import io.reactivex.Maybe
import pl.wp.pocztao2.data.daoframework.dao.user_credentials.UserCredentialsDao

class GetSavedUserCredentials(
    private val userCredentialsDao: UserCredentialsDao
) {
    fun getSavedCredentials(): Maybe<UserCredentials> =
        userCredentialsDao.get()
}
