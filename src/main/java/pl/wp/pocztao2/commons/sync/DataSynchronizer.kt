/*
 * On every connection change, first runs a sync if one is needed, then updates the session state
 * and announces the connection state.
 */
package pl.wp.pocztao2.commons.sync

import pl.wp.pocztao2.commons.network.ConnectionChangeObserver

class DataSynchronizer(
        private val syncActions: SyncActions
): ConnectionChangeObserver {

    override fun onConnectionChanged() {
        syncAll()
    }

    private fun syncAll() {
        with(syncActions) {
            syncIfNeeded()
            updateConnectionState()
        }
    }
}
