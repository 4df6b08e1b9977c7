/*
 * Adapts Firebase Crashlytics to the app's crash-reporting interface.
 */
package pl.wp.pocztao2.services.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

import pl.wp.pocztao2.scriptorium.Scriptorium
import pl.wp.pocztao2.services.CrashService
import pl.wp.scriptorium.firebase_crashlytics.FirebaseCrashlyticsLogScribe

class FirebaseCrashService(
  private val firebaseCrashlytics: FirebaseCrashlytics,
) : CrashService {

  /**
   * Tags crash reports sent after this call with the given user identifier.
   */
  override fun setUserId(userId: String) {
    firebaseCrashlytics.setUserId(userId)
  }

  /**
   * Turns on Crashlytics collection and registers a Crashlytics-backed scribe with Scriptorium.
   */
  override fun enableCollection() {
    firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
    Scriptorium.addScribe(
      FirebaseCrashlyticsLogScribe(
        firebaseCrashlytics
      )
    )
  }

  override fun disableCollection() {
  }
}
