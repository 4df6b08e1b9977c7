/*
 * Cuts a Firebase event down to fixed limits on name length, parameter count and parameter name
 * and value lengths.
 */
package pl.wp.scriptorium.firebase_analytics.utils

import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEvent

internal class AssureEventParamsCorrectness {

    private val maxEventNameLength = 40
    private val maxParamNameLength = 40
    private val maxParamValueLength = 100
    private val maxParamCount = 25

    /**
     * For example, a 50-character name keeps 40 characters, and of 30 parameters the first 25
     * survive, with names capped at 40 and values at 100.
     */
    fun truncateEvent(event: FirebaseAnalyticsEvent) = FirebaseAnalyticsEvent(
        name = event.name.take(maxEventNameLength),
        params = event.params.take(maxParamCount).map { (name, value) ->
            name.take(maxParamNameLength) to value.take(maxParamValueLength)
        }
    )
}
