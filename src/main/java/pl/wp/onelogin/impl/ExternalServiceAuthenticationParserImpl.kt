/*
 * Turns the chooser's result intent into an Account built from its name and type extras. When the
 * intent is null or lacks either extra, it throws AccountsNotFoundError with the intent's
 * errorMessage extra, or else with a message listing its extras.
 */
package pl.wp.onelogin.impl

import android.accounts.Account
import android.content.Intent
import pl.wp.onelogin.ExternalServiceAuthentication
import pl.wp.onelogin.ExternalServiceAuthentication.ExternalAuthError.AccountsNotFoundError

/**
 * Default implementation of ExternalServiceAuthentication.Parser.
 */
internal class ExternalServiceAuthenticationParserImpl : ExternalServiceAuthentication.Parser {

  /**
   * These match the values of AccountManager's KEY_ACCOUNT_NAME, KEY_ACCOUNT_TYPE and
   * KEY_ERROR_MESSAGE.
   */
  private companion object {
    private const val mAccountName: String = "authAccount"
    private const val mAccountType: String = "accountType"
    private const val mErrorMessage: String = "errorMessage"
  }

  override fun parseAccount(data: Intent?) = data
    ?.takeIf { it.hasAccountExtras() }
    ?.run {
      Account(
        getStringExtra(mAccountName)!!,
        getStringExtra(mAccountType)!!
      )
    }
    ?: throw AccountsNotFoundError(data.buildErrorMessage())

  private fun Intent?.buildErrorMessage() = this
    ?.getStringExtra(mErrorMessage)
    ?: "Intent does not contain account data: ${this?.extras}"

  private fun Intent.hasAccountExtras(): Boolean = getStringExtra(mAccountName) != null && getStringExtra(mAccountType) != null
}
