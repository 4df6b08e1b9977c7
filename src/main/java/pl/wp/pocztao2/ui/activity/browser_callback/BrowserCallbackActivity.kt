/*
 * Handles a return from the browser: when no login is stored, it starts the login screen with the
 * incoming intent's data, and it always finishes itself on resume.
 */
package pl.wp.pocztao2.ui.activity.browser_callback

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.api.SessionManager
import pl.wp.pocztao2.ui.activity.login.ActivityLogin

@AndroidEntryPoint
class BrowserCallbackActivity : Hilt_BrowserCallbackActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    override fun onResume() {
        super.onResume()

        // CLEAR_TOP closes activities above an existing login screen so that screen gets the data.
        if (!sessionManager.hasStoredLogin()) {
            val intent = Intent(this, ActivityLogin::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also { it.data = this@BrowserCallbackActivity.intent.data }

            startActivity(intent)
        }

        finish()
    }
}
