/*
 * Builds the crash-report user ID by encrypting the logged-in user's email.
 */
package pl.wp.pocztao2.utils.statistics

import kotlinx.coroutines.runBlocking
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.pocztao2.api.helpers.GetEncryptedUserEmail

class GetUserCrashlyticsId(
    private val getLoggedUserEmail: GetLoggedUserEmail,
    private val getEncryptedUserEmail: GetEncryptedUserEmail
) {
    /**
     * runBlocking blocks the calling thread until the suspending email lookup returns, and a
     * missing email ends in IllegalArgumentException.
     */
    fun getCrashlyticsId(): String = runBlocking {
        getLoggedUserEmail() ?: throw IllegalArgumentException("Required value was null.")
    }.let(getEncryptedUserEmail::encryptEmail)
}
