/*
 * Rejects an account when the part of its name after the first @ differs from the app's domain.
 */
package pl.wp.pocztao2.auth

import android.accounts.Account

import pl.wp.domain.system.device.AppInfo
import pl.wp.pocztao2.api.ExternalLogIn

class ValidateExternalAccount(private val appInfo: AppInfo) {
    private fun extractDomain(domainSource: String): String {
        return domainSource.substringAfter("@")
    }

    fun validateAccount(account: Account) {
        if (extractDomain(account.name) != appInfo.domain) {
            throw ExternalLogIn.InvalidAccountError("Account domain mismatch")
        }
    }

}
