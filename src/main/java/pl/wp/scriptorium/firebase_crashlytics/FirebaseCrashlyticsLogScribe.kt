package pl.wp.scriptorium.firebase_crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pl.wp.scriptorium.scribes.base.LogScribe

/**
 * Puts debug logs into the Crashlytics log of the next report and records errors as non-fatal
 * reports.
 */
class FirebaseCrashlyticsLogScribe(private val firebaseCrashlytics: FirebaseCrashlytics) : LogScribe {

    override fun logDebug(tag: String?, message: String?, throwable: Throwable?) {
        firebaseCrashlytics.log(listOfNotNull(tag, message, throwable?.toString()).joinToString(": "))
    }

    override fun logError(tag: String?, message: String?, throwable: Throwable?) {
        if (throwable != null) {
            if (tag != null || message != null) logDebug(tag, message, null)
            firebaseCrashlytics.recordException(throwable)
        } else {
            logDebug(tag, message, null)
        }
    }
}
