/*
 * Sets which email the app treats as the logged user.
 */
package pl.wp.domain.feature.user

interface SetLoggedUserEmail {
    suspend fun setLoggedUserEmail(email: String)
}
