/*
 * Turns the nullable logged-in email into a required one: a null result throws
 * UserNotLoggedException instead of returning.
 */
package pl.wp.domain.feature.user

import pl.wp.domain.feature.base.UserNotLoggedException

class RequireLoggedUserImpl(
    private val getLoggedUserEmail: GetLoggedUserEmail
) : RequireLoggedUser {

    override suspend fun invoke(): String {
        return getLoggedUserEmail() ?: throw UserNotLoggedException()
    }
}
