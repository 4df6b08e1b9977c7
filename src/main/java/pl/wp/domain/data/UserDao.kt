package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.User

/**
 * Access to the logged user.
 */
interface UserDao {
    /**
     * Emits the logged user, or null when nobody is logged in.
     */
    fun observeUser(): Flow<User?>

    suspend fun saveUser(user: User)

    suspend fun deleteUser()
}
