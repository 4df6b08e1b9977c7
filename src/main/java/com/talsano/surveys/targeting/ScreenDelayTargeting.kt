/*
 * Waits out per-screen display delays and a fixed orientation-change delay on coroutines, calling
 * a callback as each one elapses. updateActiveScreens cancels any pending screen job, works out
 * how much of each matching trigger's delay is left since the screen's timestamp, and launches one
 * coroutine that sleeps through those remainders in ascending order. The orientation delay has its
 * own job, so scheduling one kind of delay never cancels the other.
 */
package com.talsano.surveys.targeting

import com.talsano.surveys.helpers.Logger
import com.talsano.surveys.targeting.displayfilter.ScreenDisplayFilter
import com.talsano.surveys.utils.TimestampProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ScreenDelayTargeting(
    private val timestampProvider: TimestampProvider,
    private val logger: Logger,
    mainDispatcher: CoroutineDispatcher
) {
    private val scope = CoroutineScope(mainDispatcher)

    private var triggers: Set<ScreenDelayTrigger> = emptySet()
    private var delayJob: Job? = null
    private var orientationDelayJob: Job? = null

    // time to wait after a screen orientation change
    private val orientationChangeDelayInMillis = 3 * 1000L

    fun cancelJobs() {
        delayJob?.cancel()
        orientationDelayJob?.cancel()
        // With no triggers left, a later updateActiveScreens finds no matches and schedules
        // nothing until setTriggers is called again.
        triggers = emptySet()
    }

    fun setTriggers(triggers: Set<ScreenDelayTrigger>) {
        this.triggers = triggers
        delayJob?.cancel()
    }

    fun updateActiveScreens(activeScreens: Set<ActiveScreen>, onDelayElapsed: () -> Unit) {
        // Reset all scheduled delays
        delayJob?.cancel()

        val delaysToWait = computeRemainingDelays(activeScreens)

        delayJob = scope.launch {
            scheduleScreenDelays(delaysToWait, onDelayElapsed)
        }
    }

    private fun computeRemainingDelays(activeScreens: Set<ActiveScreen>): MutableSet<Long> {
        // A set, so screens with the same remaining time fire the callback only once.
        val delaysToWait = mutableSetOf<Long>()
        for (screen in activeScreens) {
            val trigger = findTriggerFor(screen)
            if (trigger != null && trigger.delayInSeconds > 0) {
                val elapsedSinceDisplay = timestampProvider.now() - screen.timestamp
                // Example: a 5 s trigger on a screen shown 2000 ms ago leaves 3000 ms, and a
                // screen already past its delay adds nothing.
                val remainingDelay = (trigger.delayInSeconds * 1000L) - elapsedSinceDisplay
                if (remainingDelay > 0) {
                    delaysToWait.add(remainingDelay)
                }
            }
        }
        return delaysToWait
    }

    private suspend fun scheduleScreenDelays(delaysToWait: Set<Long>, onDelayElapsed: () -> Unit) {
        var totalWaitedDelay = 0L

        for (delay in delaysToWait.sorted()) {
            // Each remainder is measured from the moment of scheduling, so the time already slept
            // is subtracted. Remainders of 1000 and 3000 give waits of 1000 and then 2000.
            val delayRemaining = delay - totalWaitedDelay
            logger.log("Scheduling screen delay: $delayRemaining ms")
            delay(delayRemaining)
            logger.log("Delay elapsed")
            onDelayElapsed()
            totalWaitedDelay += delayRemaining
        }
    }

    fun scheduleScreenOrientationDelay(onDelayElapsed: () -> Unit) {
        orientationDelayJob?.cancel()
        orientationDelayJob = scope.launch {
            delay(orientationChangeDelayInMillis)
            onDelayElapsed()
        }
    }

    private fun findTriggerFor(activeScreen: ActiveScreen): ScreenDelayTrigger? {
        // Only the first trigger with a matching name is used.
        return triggers.find { it.screenName == activeScreen.name }
    }
}

internal fun ScreenDisplayFilter.toScreenDelayTriggers(): List<ScreenDelayTrigger> {
    // Every screen in the filter gets the filter's single delay.
    return screens.map { ScreenDelayTrigger(it, delayInSeconds) }
}
