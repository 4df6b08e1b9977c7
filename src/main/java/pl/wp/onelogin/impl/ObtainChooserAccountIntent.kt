/*
 * Builds the system account-chooser intent limited to one account type, with every other argument
 * left null.
 */
package pl.wp.onelogin.impl

import android.accounts.AccountManager
import android.content.Intent

internal class ObtainChooserAccountIntent {

  fun createIntent(accountType: String): Intent = AccountManager.newChooseAccountIntent(
    null,
    null,
    arrayOf(accountType),
    null,
    null,
    null,
    null
  )
}
