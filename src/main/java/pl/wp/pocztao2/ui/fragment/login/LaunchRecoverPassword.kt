/*
 * Opens the login URL in a browser with parameters requesting password recovery, plus a login
 * entry when the top-bar login resolves to an email.
 */
package pl.wp.pocztao2.ui.fragment.login

import android.app.Activity
import pl.wp.domain.feature.email.GetEmailFromLogin
import pl.wp.pocztao2.R
import pl.wp.pocztao2.utils.launcher.BrowserLauncher

internal class LaunchRecoverPassword(
    private val browserLauncher: BrowserLauncher,
    private val emailFromLogin: GetEmailFromLogin
) {
    fun openRecoverPassword(currentActivity: Activity, topBarLogin: String?) {
        browserLauncher.openUrl(
            currentActivity,
            currentActivity.getString(R.string.login_url),
            buildRecoveryParams(topBarLogin)
        )
    }

    private fun buildRecoveryParams(topBarLogin: String?): Map<String, String> = buildMap {
        put("recovery", "true")
        // When resolveEmail returns null, no login entry is added, so the page opens with the
        // recovery flag alone.
        emailFromLogin.resolveEmail(topBarLogin)?.let { put("login", it) }
    }
}
