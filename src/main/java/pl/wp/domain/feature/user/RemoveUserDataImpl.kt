/*
 * Deletes the stored user data for one email by delegating to UserDataDao.
 */
package pl.wp.domain.feature.user

import pl.wp.domain.data.UserDataDao

class RemoveUserDataImpl(
    private val userDataDao: UserDataDao
) : RemoveUserData {

    override suspend fun removeUserData(email: String) {
        return userDataDao.deleteUserData(email)
    }
}
