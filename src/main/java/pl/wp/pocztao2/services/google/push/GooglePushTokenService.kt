/*
 * Implements PushTokenService by passing token reads and deletions to the Firebase helpers, so
 * both calls block the calling thread.
 */
package pl.wp.pocztao2.services.google.push

import pl.wp.pocztao2.services.PushTokenService

class GooglePushTokenService(
    private val getFirebaseToken: GetFirebaseToken,
    private val deleteFirebaseToken: DeleteFirebaseToken,
) : PushTokenService {
    override fun deleteToken() {
        deleteFirebaseToken.deleteToken()
    }

    override fun getToken(): String? =
        getFirebaseToken.fetchToken()
}
