/*
 * Cleans up the stored tooltips of the user with the given email.
 */
package pl.wp.data.premium.tooltip.local

internal interface CleanUpTooltipsLocalRepository {
    suspend fun cleanUp(userEmail: String)
}
