package com.talsano.surveys.targeting.displayfilter

import com.talsano.surveys.targeting.ActiveEvent
import com.talsano.surveys.targeting.provider.DelayedEventProvider
import com.talsano.surveys.utils.TimestampProvider

/**
 * Shows a survey when one of its trigger events is tracked: at once for a trigger without a
 * delay, and once the delay has run for one with a delay.
 */
class EventDisplayFilter(
    val surveyId: String,
    val triggers: List<EventTrigger>,
    private val delayedEventProvider: DelayedEventProvider,
    private val trackedEvent: () -> ActiveEvent?,
    private val timestampProvider: TimestampProvider,
) : DisplayFilter {

    override fun shouldDisplay(): Boolean {
        // With no event conditions this filter never blocks display.
        if (triggers.isEmpty()) return true
        val now = timestampProvider.now()
        return triggers.any { trigger ->
            val delay = trigger.settings.delay
            if (delay == null) {
                trackedEvent()?.name == trigger.name
            } else {
                delayedEventProvider.getDelaysForSurvey(surveyId)
                    .any { it.name == trigger.name && now - it.invokeTimeMs >= delay }
            }
        }
    }

    data class EventTrigger(val name: String, val settings: Settings)

    /**
     * delay in ms after the event, or null to show the survey on the event itself.
     */
    data class Settings(val delay: Long?)
}
