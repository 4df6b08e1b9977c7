/*
 * Builds an email from a login: a null or blank login gives null; otherwise the domain for the
 * app's brand is appended, and IsEmailValid checks the result.
 */
package pl.wp.domain.feature.email

import pl.wp.domain.system.device.AppInfo

class GetEmailFromLoginImpl(
    private val appInfo: AppInfo,
    private val isEmailValid: IsEmailValid,
) : GetEmailFromLogin {

    override fun resolveEmail(login: String?): String? {
        return login
            ?.takeUnless { it.isBlank() }
            ?.let { appendDomain(it, domain = brandDomain()) }
    }

    private fun appendDomain(
        login: String,
        domain: String,
    ): String {
        // If the combined address is rejected, the bare login is returned rather than null.
        return "$login$domain".takeIf(isEmailValid::isValid) ?: login
    }

    private fun brandDomain(): String {
        return if (appInfo.brand == AppInfo.BRAND.WP) {
            "@wp.pl"
        } else {
            "@o2.pl"
        }
    }
}
