/*
 * Accepting notifications clears the stored value, forgetting any earlier rejection.
 */
package pl.wp.pocztao2.domain.notification

import pl.wp.data.base.cache.Store

class NotificationsAccepted(
    private val store: Store<*>
) {
    fun acceptNotifications() {
        store.clear()
    }
}
