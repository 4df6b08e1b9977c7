/*
 * Forwards each analytics event, with its optional parameter bundle, unchanged to Firebase
 * Analytics.
 */
package pl.wp.pocztao2.services.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import pl.wp.pocztao2.services.AnalyticsLoggerService

class GoogleAnalyticsLoggerService(
  private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsLoggerService {

  override fun logEvent(message: String, bundle: Bundle?) {
    firebaseAnalytics.logEvent(message, bundle)
  }

  /**
   * Nothing is buffered here, so flush has no work to do.
   */
  override fun flush() {
  }
}
