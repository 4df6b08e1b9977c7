/*
 * Wraps a login and password for a remote auth request; both toString overrides mask the values.
 */
package pl.wp.data.auth.remote

data class AuthRemoteRequest(
    private val credentials: Credentials
) {
    data class Credentials(
        private val login: String,
        private val password: String
    ) {
        override fun toString() = "Credentials(login='***', password='***')"
    }

    override fun toString() = "AuthRemoteRequest(credentials=${credentials})"
}
