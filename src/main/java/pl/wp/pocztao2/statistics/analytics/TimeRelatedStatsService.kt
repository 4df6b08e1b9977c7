package pl.wp.pocztao2.statistics.analytics

import androidx.core.os.bundleOf
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.services.AnalyticsLoggerService
import pl.wp.scriptorium.Scriptorium

/**
 * State is kept in mutable maps keyed by stat name. Each name has at most one running timer.
 */
class TimeRelatedStatsService constructor(
    private val connection: Connection,
    private val clock: Clock,
    private val analyticsLoggerService: AnalyticsLoggerService,
) {

    private val startTimes: MutableMap<String, Long> = mutableMapOf()
    private val lockStates: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Sends the bundle without a "success" key.
     */
    fun commitEventWithoutResult(eventName: String) = commitEvent(eventName)

    /**
     * Reports the elapsed time of a started event to analytics and clears its tracking state.
     * This is terminating action and should be called after event has ended.
     * @param eventName corresponding name of a stat.
     * @param isSuccessful if the event was successful
     */
    fun commitEvent(eventName: String, isSuccessful: Boolean? = null) {
        val statName = eventName

        // Blank names are never started, so there is nothing to commit for them.
        if (statName.isBlank()) {
            return
        }

        // If this event is locked, don't bother doing anything with it.
        if (lockStates[statName] == true) {
            return
        }

        // If this stat has not been started, its duration can't be calculated.
        // Just conveniently return.
        val statStartTime = startTimes.remove(statName) ?: return
        // The lock is cleared only together with a running timer. A locked event keeps its timer
        // until it is unlocked and committed.
        lockStates.remove(statName)

        val statEventDuration = clock.uptimeMillis() - statStartTime

        // Bucketed as {0-5 sec, 5-10 sec, 10 sec-1 min, 1-2 min, 2-5 min, 5-10min, > 10min}
        val time = elapsedTimeLabel(statEventDuration.toDuration(DurationUnit.MILLISECONDS))

        // The connection is read at commit time, not when the timer started.
        val connectionType = connection.type
        val bundle = bundleOf(
            "time" to time,
            "connection_type" to connectionType.javaClass.simpleName,
            "time_with_connection_type" to "${time} - ${connectionQualityLabel(connectionType)}"
        ).also { bundle ->
            isSuccessful?.let {
                // "success" is present only when a result is passed.
                bundle.putBoolean("success", it)
            }
        }

        analyticsLoggerService.logEvent(statName, bundle)

        Scriptorium.log("Analytics", "commitStatsEvent() called with: $statName. Params: $bundle")
    }

    private val Connection.Type.qualityLabel
        get() = when (this) {
            Connection.Type.WiFi -> "Good network quality"
            Connection.Type.Offline -> "Offline"
            Connection.Type.Other -> "Unknown network quality"
            Connection.Type.Mobile._5G,
            Connection.Type.Mobile._4G -> "Good network quality"

            Connection.Type.Mobile._2G,
            Connection.Type.Mobile._3G -> "Bad network quality"

            Connection.Type.Mobile.Unknown -> "Unknown network quality"
        }

    private fun connectionQualityLabel(connectionType: Connection.Type) = connectionType.qualityLabel

    /**
     * Upper bounds are exclusive and each label names its bucket's upper edge. For example, 7
     * seconds gives "10 sec" and exactly 10 seconds gives "1 min".
     */
    private fun elapsedTimeLabel(duration: Duration): String {
        return when {
            duration < 5.seconds -> "5 sec"
            duration < 10.seconds -> "10 sec"
            duration < 1.minutes -> "1 min"
            duration < 2.minutes -> "2 min"
            duration < 5.minutes -> "5 min"
            duration < 10.minutes -> "10 min"
            else -> "greater 10 min"
        }
    }

    /**
     * Starts tracking time.
     * @param eventName corresponding name of a stat.
     */
    fun startTimer(eventName: String) {
        // A repeated start for a running name is ignored, so the duration counts from the first
        // start.
        if (eventName.isNotBlank() && !startTimes.containsKey(eventName)) {
            startTimes[eventName] = clock.uptimeMillis()
        }
    }

    /**
     * Sets the locking state of an event to prevent it being commited in completly separate code.
     * Only applies to events whose timer has been started.
     * @param statName corresponding name of a stat.
     * @param isLocked whether to prevent the event for being commited
     */
    fun setLockState(statName: String, isLocked: Boolean) {
        // Locking a name with no running timer has no effect. Setting false lets the next commit
        // go through and remove the entry.
        if (startTimes.containsKey(statName)) {
            lockStates[statName] = isLocked
        }
    }
}
