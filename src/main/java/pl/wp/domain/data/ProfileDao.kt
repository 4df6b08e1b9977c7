package pl.wp.domain.data

import pl.wp.domain.data.model.Profile

interface ProfileDao {
    /**
     * One-shot read for email.
     */
    suspend fun getProfile(email: String): Profile
}
