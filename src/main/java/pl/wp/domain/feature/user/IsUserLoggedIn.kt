/*
 * Answers whether any user is logged in right now.
 */
package pl.wp.domain.feature.user

interface IsUserLoggedIn {
    suspend fun isLoggedIn(): Boolean
}
