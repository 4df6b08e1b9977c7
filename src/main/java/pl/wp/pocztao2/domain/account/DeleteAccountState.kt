/*
 * Holds a redirect URL and whether an external account is connected.
 */
package pl.wp.pocztao2.domain.account

data class DeleteAccountState(
    val redirectUrl: RedirectUrl,
    val isConnectToExternalAccount: Boolean
) {

    @JvmInline
    value class RedirectUrl(val value: String)
}
