/*
 * Reads the stored user's email once by taking the first emission of observeUser; null means no
 * user is stored.
 */
package pl.wp.domain.feature.user

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first

import pl.wp.domain.data.UserDao

internal class GetLoggedUserEmailImpl(
    private val userDao: UserDao,
) : GetLoggedUserEmail {

    override suspend operator fun invoke(): String? =
        userDao.observeUser()
            .map { user -> user?.email }
            .first()
}
