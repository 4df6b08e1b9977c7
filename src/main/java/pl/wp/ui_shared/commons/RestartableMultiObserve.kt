/*
 * Keeps one RestartableObserve for each key, created from the provider on first use, so all keyed
 * observations can be stopped together after a delay and each can be resumed on its own.
 */
package pl.wp.ui_shared.commons

import androidx.annotation.MainThread
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RestartableMultiObserve @Inject constructor(
    private val restartableObserveProvider: Provider<RestartableObserve>,
) {

    /**
     * Insertion-ordered, and entries are never removed, so keys build up for the lifetime of this
     * object.
     */
    private val observers = LinkedHashMap<Any, RestartableObserve>()

    @MainThread
    fun scheduleStopAll(scope: CoroutineScope, delayMs: Long = 2000L) {
        observers.values.forEach {
            it.delayedStop(scope, delayMs)
        }
    }

    @MainThread
    fun observeKey(key: Any, getObserveJob: () -> Job) {
        val observer = observers[key] ?: restartableObserveProvider.get().also {
            observers[key] = it
        }

        observer.ensureObserving(getObserveJob)
    }
}
