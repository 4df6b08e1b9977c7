/*
 * Ends the consent flow. It saves the accepted consent string, returns it to the calling activity
 * as the CONSENT_STRING extra with RESULT_OK, and closes the activity.
 */
package pl.wp.androidgdpr.web.impl.actions

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import pl.wp.androidgdpr.utils.prefs.PersistConsentInSharedPrefs
import pl.wp.androidgdpr.utils.prefs.PersistConsentInSharedPrefsCreator
import pl.wp.androidgdpr.web.WebViewAction

internal class ReturnConsentToActivityAndCloseWebView(
    val consent: String,
    val persistConsentInSharedPrefs: PersistConsentInSharedPrefs = PersistConsentInSharedPrefsCreator().create()
) : WebViewAction<AppCompatActivity> {

    override fun launch(view: AppCompatActivity) {
        persistConsentInSharedPrefs.saveConsent(view, consent)
        val intent = Intent().putExtra("CONSENT_STRING", consent)
        view.setResult(Activity.RESULT_OK, intent)
        // setResult must run before finish, so the caller receives the consent result set above.
        view.finish()
    }
}
