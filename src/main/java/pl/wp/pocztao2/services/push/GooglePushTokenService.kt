/*
 * Implements PushTokenService by handing token reads and deletions to the two Firebase wrappers;
 * deletion passes their IOException on to the caller.
 */
package pl.wp.pocztao2.services.push

import java.io.IOException

import pl.wp.pocztao2.services.PushTokenService

class GooglePushTokenService(
    private val getFirebaseToken: GetFirebaseToken,
    private val deleteFirebaseToken: DeleteFirebaseToken
) : PushTokenService {

    @Throws(IOException::class)
    override fun deleteToken() {
        deleteFirebaseToken.deleteToken()
    }

    override fun getToken(): String? {
        return getFirebaseToken.fetchToken()
    }
}
