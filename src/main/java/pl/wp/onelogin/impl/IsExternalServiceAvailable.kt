/*
 * True when any registered authenticator declares the given account type.
 */
package pl.wp.onelogin.impl

import android.accounts.AccountManager

internal class IsExternalServiceAvailable(private val accountManager: AccountManager) {

  fun isAvailable(type: String) = accountManager.authenticatorTypes.any { it.type == type }
}
