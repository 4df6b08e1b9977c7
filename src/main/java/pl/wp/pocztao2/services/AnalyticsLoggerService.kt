/*
 * Contract for sending named analytics events with optional parameters, plus a flush hook whose
 * effect each implementation decides.
 */
package pl.wp.pocztao2.services

import android.os.Bundle

interface AnalyticsLoggerService {

    fun logEvent(message: String, event: Bundle?)

    fun flush()

}
