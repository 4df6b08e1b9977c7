/*
 * Deletes all of an account's local data by passing its email to the local repository's
 * setUserEmail.
 */
package pl.wp.data.user_data

import pl.wp.data.user_data.local.UserDataLocalRepository
import pl.wp.domain.data.UserDataDao

internal class UserDataDaoImpl(
    private val localRepo: UserDataLocalRepository,
) : UserDataDao {

    override suspend fun deleteUserData(email: String) = localRepo.setUserEmail(email)
}
