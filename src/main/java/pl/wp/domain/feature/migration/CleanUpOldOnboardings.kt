/*
 * Clears onboarding state left from older app versions; takes no arguments.
 */
package pl.wp.domain.feature.migration

interface CleanUpOldOnboardings {
    suspend fun cleanUp()
}
