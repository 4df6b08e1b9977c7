/*
 * Runs a background prefetch of all data. tryToStartPrefetch checks, under a mutex, that the
 * prefetch isn't done, the user is logged in and connected, and no earlier job is active, then
 * launches the work on the IO dispatcher. reset cancels and clears the tracked job under the same
 * mutex, so a later call can start again.
 */
package pl.wp.pocztao2.domain.user.prefetch

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.wp.domain.feature.user.IsUserLoggedIn
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.data.daoframework.dao.prefetch.PrefetchDao
import pl.wp.scriptorium.logThrowableWithTag
import pl.wp.ui_shared.commons.CoroutineDispatchers

class DataPrefetchStarterImpl(
    private val prefetchDao: PrefetchDao,
    private val connection: Connection,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val prefetchAllData: PrefetchAllData,
    private val coroutineDispatchers: CoroutineDispatchers,
) : DataPrefetchStarter {

    private var prefetchJob: Job? = null
    private val mutex = Mutex()

    override fun reset() {
        // Each call makes a new scope, so the cancel happens asynchronously after reset returns.
        CoroutineScope(coroutineDispatchers.default).launch {
            mutex.withLock {
                prefetchJob?.cancel()
                prefetchJob = null
            }
        }
    }

    override fun tryToStartPrefetch() {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logThrowableWithTag(throwable, this@DataPrefetchStarterImpl)
        }
        CoroutineScope(coroutineDispatchers.io + coroutineExceptionHandler).launch {
            mutex.withLock {
                if (prefetchDao.isPrefetchDone(false) || !isUserLoggedIn.isLoggedIn() || !connection.isConnected
                ) {
                    return@launch
                }
                // A prefetch that is still running is not started again
                if (prefetchJob?.isActive == true) return@launch
                // A child of the outer coroutine, so its failures reach the logging handler; the
                // lock is released as soon as it is launched, not when the prefetch finishes.
                prefetchJob = launch {
                    prefetchAllData.prefetchAll()
                    // Skipped if the prefetch fails or is cancelled.
                    prefetchJob = null
                }
            }
        }
    }
}
