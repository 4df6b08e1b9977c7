/*
 * Reads the logged-in user's email synchronously, falling back to an empty string when it is null
 * or the lookup throws.
 */
package pl.wp.pocztao2.data.user

import kotlinx.coroutines.runBlocking
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.scriptorium.logThrowableWithTag

class GetUserLoginFromLocal(private val getLoggedUserEmail: GetLoggedUserEmail) {

    fun getUserLogin(): String = try {
        runBlocking { getLoggedUserEmail() ?: "" }
    } catch (e: Exception) {
        logThrowableWithTag(e, this)
        ""
    }
}
