package pl.wp.data.onboarding.local

/**
 * Removes the flags of onboardings the app no longer shows.
 */
interface CleanUpOnboardingLocalRepository {
    suspend fun cleanUp()
}
