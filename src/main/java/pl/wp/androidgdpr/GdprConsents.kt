/*
 * Entry point for consents: exposes a parser, saves a consent string, and opens the consent screen
 * from an activity, cancelable and in portrait by default.
 */
package pl.wp.androidgdpr

import android.content.Context
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity

interface GdprConsents {

    val parser: GdprConsentsParser

    fun persistConsent(context: Context, consentString: String?)

    fun show(
        activity: AppCompatActivity,
        consentString: String?,
        cancelable: Boolean = true,
        screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    )

}
