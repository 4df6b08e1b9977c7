/*
 * Bridges the domain user store to a local email repository: saving keeps only the user's email,
 * observing rebuilds a User from the stored email, and deleting clears it.
 */
package pl.wp.data.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.user.local.UserLocalRepository
import pl.wp.domain.data.UserDao
import pl.wp.domain.data.model.User

class UserDaoImpl(
    private val localRepository: UserLocalRepository
) : UserDao {

    override suspend fun saveUser(user: User) {
        localRepository.setLoggedUserEmail(user.email)
    }

    /**
     * Maps a missing email to null, so observers see a cleared login as a null user.
     */
    override fun observeUser(): Flow<User?> {
        return localRepository.observeLoggedUserEmail()
            .map { email ->
                email?.let { User(it) }
            }
    }

    override suspend fun deleteUser() {
        localRepository.clearLoggedUserEmail()
    }
}
