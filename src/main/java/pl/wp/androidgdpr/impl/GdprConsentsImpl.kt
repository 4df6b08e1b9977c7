/*
 * Implements GdprConsents by handing persistence to PersistConsentInSharedPrefs, creating its own
 * parser, and starting ConsentsActivity for a result. The caller receives the outcome in its own
 * onActivityResult under request code 42670, so that code is what it must match on.
 */
package pl.wp.androidgdpr.impl

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import pl.wp.androidgdpr.GdprConsents
import pl.wp.androidgdpr.GdprConsentsParser
import pl.wp.androidgdpr.screens.ConsentsActivity
import pl.wp.androidgdpr.utils.prefs.PersistConsentInSharedPrefs

internal class GdprConsentsImpl(private val persistConsentInSharedPrefs: PersistConsentInSharedPrefs) : GdprConsents {
    override val parser: GdprConsentsParser = GdprConsentsParserImpl()

    override fun persistConsent(context: Context, consentString: String?) {
        persistConsentInSharedPrefs.saveConsent(context, consentString)
    }

    override fun show(activity: AppCompatActivity, consentString: String?, cancelable: Boolean, screenOrientation: Int) {
        val intent = ConsentsActivity.createIntent(activity, cancelable, screenOrientation)
        // A null consent string leaves the CONSENT_STRING extra out entirely instead of storing
        // null.
        consentString?.let { intent.putExtra("CONSENT_STRING", it) }
        activity.startActivityForResult(intent, 42670)
    }
}
