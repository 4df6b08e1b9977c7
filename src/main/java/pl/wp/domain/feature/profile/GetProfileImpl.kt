/*
 * Loads the Profile from ProfileDao for the user returned by RequireLoggedUser, running both the
 * user lookup and the DAO read inside executeOrLogout.
 */
package pl.wp.domain.feature.profile

import pl.wp.domain.data.ProfileDao
import pl.wp.domain.data.model.Profile
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class GetProfileImpl(
  private val profileDao: ProfileDao,
  private val requireLoggedUser: RequireLoggedUser,
  private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : GetProfile {

  override suspend operator fun invoke(): Profile = clearUserOnForceLogout.executeOrLogout {
    // The user is resolved inside the block, so a failure there also goes through executeOrLogout.
    profileDao.getProfile(requireLoggedUser())
  }
}
