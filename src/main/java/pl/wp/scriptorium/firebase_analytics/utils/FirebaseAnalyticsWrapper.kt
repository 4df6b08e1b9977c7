/*
 * Forwards each event name and its Bundle of parameters to FirebaseAnalytics.logEvent unchanged,
 * adding and checking nothing.
 */
package pl.wp.scriptorium.firebase_analytics.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

internal class FirebaseAnalyticsWrapper(private val firebaseAnalytics: FirebaseAnalytics) {

    fun logEvent(name: String, params: Bundle) {
        firebaseAnalytics.logEvent(name, params)
    }
}
