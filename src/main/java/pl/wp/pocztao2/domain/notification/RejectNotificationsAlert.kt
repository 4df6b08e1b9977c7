/*
 * Records the current clock time as the moment the alert was rejected.
 */
package pl.wp.pocztao2.domain.notification

import pl.wp.data.base.cache.Store
import pl.wp.domain.system.clock.Clock

class RejectNotificationsAlert(
    private val clock: Clock,
    private val store: Store<Long>
) {
    fun rejectAlert() {
        store.set(clock.currentTimeMillis())
    }
}
