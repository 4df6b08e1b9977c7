package pl.wp.domain.feature.user

import java.time.LocalDate

interface GetLoggedUserBirthdate {
    /**
     * The birthdate of the logged user, or null when unknown or nobody is logged in.
     */
    suspend fun getBirthdate(): LocalDate?
}
