/*
 * Matches incoming events against delay triggers and stores one delayed entry for each matching
 * trigger. A single coroutine waits out the distinct remaining delays in ascending order and calls
 * onDelayElapsed after each one. A new event, a trigger update or clear each cancel that
 * coroutine, and only onActiveEvent starts a new one, recomputing delays from all stored entries.
 * Entries stay until removeElapsedEvents drops those whose delay has passed, and
 * getDelaysForSurvey reads from the same list.
 */
package com.talsano.surveys.targeting

import com.talsano.surveys.helpers.Logger
import com.talsano.surveys.utils.TimestampProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventDelayTargetingImpl(
    private val timestampProvider: TimestampProvider,
    private val logger: Logger,
    mainDispatcher: CoroutineDispatcher
) : EventDelayTargeting {
    private var delayJob: Job? = null
    private val scope = CoroutineScope(mainDispatcher)

    private var triggers: List<EventDelayTrigger> = emptyList()
    private var delayedEvents: List<DelayedEvent> = emptyList()
    override var onDelayElapsed: () -> Unit = {}

    override fun removeElapsedEvents() {
        val currentSystemTime = timestampProvider.currentTimeMillis()
        delayedEvents = delayedEvents.filter { !it.isElapsed(currentSystemTime) }
    }

    override fun updateTriggers(triggers: List<EventDelayTrigger>) {
        this.triggers = triggers
        // Cancelling without rescheduling leaves pending delays unwaited until the next event
        // arrives.
        delayJob?.cancel()
    }

    override fun clear() {
        triggers = emptyList()
        // Only triggers are emptied; delayedEvents stay, so getDelaysForSurvey still returns them.
        delayJob?.cancel()
    }

    override fun onActiveEvent(activeEvent: ActiveEvent) {
        delayJob?.cancel()

        // Older entries take on the new history first, then the new event's own entries are
        // appended.
        val newDelayedEvents = replaceHistory(
            events = delayedEvents,
            activeEvent = activeEvent
        ) + activeEvent.createDelayedEvents()

        delayedEvents = newDelayedEvents

        // The set drops equal remaining delays so they fire one callback; entries already past are
        // excluded.
        val delays = newDelayedEvents.collectPendingDelays().toSet()

        delayJob = scope.launch {
            scheduleDelays(delays)
        }
    }

    override fun getDelaysForSurvey(surveyId: String): List<ActiveEvent> {
        return delayedEvents.filter { it.surveyId == surveyId }.map { it.activeEvent }
    }

    private fun ActiveEvent.createDelayedEvents(): List<DelayedEvent> {
        return triggers.filter { it.eventName == name }.map { trigger ->
            DelayedEvent(
                activeEvent = this,
                surveyId = trigger.surveyId,
                expectedDelayMs = trigger.delayMs
            )
        }
    }

    private fun List<DelayedEvent>.collectPendingDelays(): List<Long> {
        return mapNotNull { event ->
            val expectedDelayMs = event.expectedDelayMs
            // Example: a 5000 ms delay invoked 2000 ms ago leaves 3000; invoked 6000 ms ago it
            // gives -1000 and is dropped.
            val elapsedMs = timestampProvider.currentTimeMillis() - event.activeEvent.invokeTimeMs
            val remainingDelayMs = expectedDelayMs - elapsedMs
            remainingDelayMs.takeIf { it > 0 }
        }
    }

    private suspend fun scheduleDelays(delays: Set<Long>) {
        // Each delay counts from the start, so only the time not yet waited is awaited.
        var alreadyDelayed = 0L
        // For delays 3000 and 5000 it waits 3000, fires, then waits 2000 more and fires again.
        delays.sorted().forEach { delay ->
            val remainingDelay = delay - alreadyDelayed
            logger.log("Scheduling event delay: $remainingDelay ms")
            kotlinx.coroutines.delay(remainingDelay)
            logger.log("Event delay elapsed")
            onDelayElapsed()
            alreadyDelayed += remainingDelay
        }
    }

    // Pending events with the same name take over the history of the new event.
    private fun replaceHistory(
        events: List<DelayedEvent>,
        activeEvent: ActiveEvent
    ): List<DelayedEvent> {
        return events.map { event ->
            if (event.activeEvent.name == activeEvent.name) {
                // Only history changes; invokeTimeMs is kept, so the remaining delay is
                // unaffected.
                event.copy(
                    activeEvent = event.activeEvent.copy(
                        history = activeEvent.history
                    )
                )
            } else event
        }
    }
}
