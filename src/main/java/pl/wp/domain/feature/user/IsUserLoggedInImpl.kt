/*
 * Treats the user as logged in exactly when a stored email exists.
 */
package pl.wp.domain.feature.user

internal class IsUserLoggedInImpl(
    private val getLoggedUserEmail: GetLoggedUserEmail,
) : IsUserLoggedIn {

    override suspend fun isLoggedIn(): Boolean =
        getLoggedUserEmail() != null
}
