/*
 * Forwards analytics events unchanged to Firebase Analytics; flush does nothing in this
 * implementation.
 */
package pl.wp.pocztao2.services.google.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import pl.wp.pocztao2.services.AnalyticsLoggerService

class GoogleAnalyticsLoggerService(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsLoggerService {

    override fun logEvent(message: String, event: Bundle?) {
        // A null bundle is passed through, so the event is logged without parameters.
        firebaseAnalytics.logEvent(message, event)
    }

    override fun flush() {
        // no-op
    }

}
