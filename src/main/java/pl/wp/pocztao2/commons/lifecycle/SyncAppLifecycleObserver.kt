/*
 * Keeps DataSynchronizer informed of network changes only between each start and stop of the
 * observed lifecycle. The same callback object is registered in onStart and unregistered in
 * onStop, so these calls need to alternate. Any SyncAfterOfflineJob pending when the lifecycle
 * starts is cancelled before listening begins.
 */
package pl.wp.pocztao2.commons.lifecycle

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.wp.domain.system.network.Connection
import pl.wp.pocztao2.commons.background_work.base.JobScheduler
import pl.wp.pocztao2.commons.background_work.sync_after_offline.SyncAfterOfflineJob
import pl.wp.pocztao2.commons.sync.DataSynchronizer

/**
 * Registered on the process lifecycle. While the app is in the foreground each change of the
 * network reaches the [DataSynchronizer]; leaving it offline schedules a [SyncAfterOfflineJob],
 * which runs once the network is back.
 */
class SyncAppLifecycleObserver @Inject constructor(
    @ApplicationContext context: Context,
    private val dataSynchronizer: DataSynchronizer,
    private val jobScheduler: JobScheduler,
    private val connection: Connection,
) : DefaultLifecycleObserver {

    /**
     * Looked up once, from the application context, when the observer is built.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * A single instance, so onStop unregisters exactly the callback that onStart registered.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // A gained and a lost network both make the same call, so the synchronizer isn't told
        // which one happened.
        override fun onAvailable(network: Network) = dataSynchronizer.onConnectionChanged()

        override fun onLost(network: Network) = dataSynchronizer.onConnectionChanged()
    }

    override fun onStart(owner: LifecycleOwner) {
        // While the callback listens, reconnection reaches the synchronizer directly, so a job
        // left from the last stop would duplicate it.
        jobScheduler.stop(SyncAfterOfflineJob::class.java)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStop(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // When Connection reports a connection at stop, nothing is scheduled.
        if (!connection.isConnected) {
            jobScheduler.schedule(SyncAfterOfflineJob::class.java, requireNetwork = true)
        }
    }
}
