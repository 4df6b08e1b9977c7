package pl.wp.domain.data

import pl.wp.domain.data.model.UserBirthdate

interface UserBirthdateDao {

    /**
     * One-shot read; null when the birthdate is unknown.
     */
    suspend fun getUserBirthdate(email: String): UserBirthdate?
}
