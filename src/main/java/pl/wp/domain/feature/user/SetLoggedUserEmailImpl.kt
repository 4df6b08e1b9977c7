/*
 * Records the logged user by saving a User built from the given email through UserDao.
 */
package pl.wp.domain.feature.user

import pl.wp.domain.data.UserDao
import pl.wp.domain.data.model.User

class SetLoggedUserEmailImpl(
    private val userDao: UserDao
) : SetLoggedUserEmail {

    override suspend fun setLoggedUserEmail(email: String) {
        return userDao.saveUser(User(email))
    }
}
