/*
 * Decides whether a delayed event's wait has passed, and turns an event display filter's triggers
 * that have a delay into delay triggers for its survey.
 */
@file:JvmName("EventDelayTargetingKt")

package com.talsano.surveys.targeting

import com.talsano.surveys.targeting.displayfilter.EventDisplayFilter

internal fun DelayedEvent.isElapsed(currentTimeMs: Long): Boolean {
    val expectedDelayMs = expectedDelayMs
    val elapsedMs = currentTimeMs - activeEvent.invokeTimeMs
    val remainingDelayMs = expectedDelayMs - elapsedMs

    // Zero remaining counts as elapsed, matching collectPendingDelays, which schedules only
    // positive remainders.
    return remainingDelayMs <= 0
}

fun EventDisplayFilter.toDelayTriggers(): List<EventDelayTrigger> =
    triggers
        .filter { it.settings.delay != null }
        .map {
            EventDelayTrigger(
                eventName = it.name,
                surveyId = surveyId,
                delayMs = it.settings.delay!!
            )
        }
