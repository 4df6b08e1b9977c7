/*
 * Tracks which native links have been read by keeping each id's read time in a map that is loaded
 * lazily from the store on first use. An entry counts as read until ttlMillis has passed, and
 * saveReadLinks writes back only the entries that have not expired.
 */
package pl.wp.pocztao2.ui.listing.base.models.advert.utils

import pl.wp.pocztao2.utils.clock.Clock

class NativeLinkReadStatusRegistrar(
        private val clock: Clock,
        private val store: NativeLinkReadStatusStore) {

    private val readNativeLinks by lazy { store.get().toMutableMap() }

    // One week in milliseconds
    private val ttlMillis = 604800000L

    fun isRead(id: String): Boolean {
        val readTime = readNativeLinks[id]
        // This is null if the id was never marked and false once the TTL has passed. For example,
        // a link read at 0 and checked at 604800000 is expired because the comparison uses >=.
        val isReadAndNotExpired = readTime?.let { !isExpired(it) }
        if (isReadAndNotExpired == false) {
            readNativeLinks.remove(id)
        }
        return isReadAndNotExpired ?: false
    }

    fun markRead(id: String) {
        readNativeLinks[id] = clock.currentTimeMillis
    }

    fun saveReadLinks() {
        // One timestamp is taken for the whole filter, so every entry is judged against the same
        // instant instead of the clock being read once per entry.
        val currentTime = clock.currentTimeMillis
        val nonExpiredReadLinks =
                readNativeLinks.filter { !isExpired(it.value, currentTime) }
        store.set(nonExpiredReadLinks)
    }

    private fun isExpired(readTime: Long, now: Long = clock.currentTimeMillis): Boolean =
            now - readTime >= ttlMillis

}
