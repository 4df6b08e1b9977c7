package pl.wp.domain.data

import pl.wp.domain.data.model.TimestampMillis

/**
 * Keeps when each onboarding was seen.
 */
interface OnboardingsDao {
    /**
     * Removes the state of onboardings that the app no longer shows.
     */
    suspend fun cleanUp()

    /**
     * When [onboarding] was seen, or null when never.
     */
    suspend fun getSeenTimestamp(onboarding: Onboarding): TimestampMillis?

    /**
     * Records that [onboarding] was seen now.
     */
    suspend fun markAsSeen(onboarding: Onboarding)

    enum class Onboarding {
        LOCATION,
        FLASHCARDS,
        LISTING,
    }
}
