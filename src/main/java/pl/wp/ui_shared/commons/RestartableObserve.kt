/*
 * Holds at most one observing job and one pending stop job, so observation can stop after a grace
 * delay and resume without a restart if it is needed again in time. Every method is marked for the
 * main thread because both fields are shared mutable state with no locking.
 */
package pl.wp.ui_shared.commons

import androidx.annotation.MainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Manages stopping and recreating observing jobs.
 */

class RestartableObserve {

    companion object

    private var observeJob: Job? = null
    private var stopJob: Job? = null

    /**
     * Schedules stopping [observeJob] after [delayMillis].
     */
    @MainThread
    fun delayedStop(scope: CoroutineScope, delayMillis: Long = 2000L) {
        // A new call replaces the earlier stop, so the delay counts from the latest call.
        stopJob?.cancel()
        stopJob = scope.launch {
            delay(delayMillis)
            observeJob?.cancel()
            observeJob = null
        }
    }

    /**
     * Schedules restarting [observeJob] immediately.
     */
    @MainThread
    fun restart(getObserveJob: () -> Job) {
        stopJob?.cancel()
        stopJob = null
        observeJob?.cancel()
        observeJob = null
        observeJob = getObserveJob()
    }

    /**
     * Schedules restarting [observeJob] if it was stopped/cancelled.
     */
    @MainThread
    fun ensureObserving(getObserveJob: () -> Job) {
        // A pending stop is cancelled and the running job is kept; a new job starts only when no
        // stop is pending and the job is missing or finished.
        if (stopJob != null && stopJob?.isActive == true) {
            stopJob?.cancel()
            stopJob = null
        } else if (observeJob == null || observeJob?.isActive == false) {
            observeJob = getObserveJob()
        }
    }
}
