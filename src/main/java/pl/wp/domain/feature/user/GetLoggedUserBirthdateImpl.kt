/*
 * Reads the logged-in user's birthdate by looking up the current email, fetching the stored
 * birthdate for it and turning its epoch milliseconds into a local date; a session error clears
 * the user through executeOrLogout.
 */
package pl.wp.domain.feature.user

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

import pl.wp.domain.data.UserBirthdateDao

internal class GetLoggedUserBirthdateImpl(
    private val getLoggedUserEmail: GetLoggedUserEmail,
    private val userBirthdateDao: UserBirthdateDao,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : GetLoggedUserBirthdate {

    override suspend fun getBirthdate(): LocalDate? =
        clearUserOnForceLogout.executeOrLogout {
            getLoggedUserEmail()?.let { email -> getDateOfBirth(email) }
        }

    private suspend fun getDateOfBirth(email: String): LocalDate? =
        userBirthdateDao.getUserBirthdate(email)?.let {
            // The system default time zone is used, so the same instant can map to a different
            // calendar date in another zone.
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it.value.value), ZoneId.systemDefault()).toLocalDate()
        }
}
