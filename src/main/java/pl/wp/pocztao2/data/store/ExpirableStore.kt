package pl.wp.pocztao2.data.store

import pl.wp.data.base.cache.Store
import pl.wp.pocztao2.utils.clock.Clock

/**
 * Keeps each value in [store] with the time it was set; a value older than [expirationMillis]
 * reads as null.
 */
open class ExpirableStore<T> internal constructor(
    private val expirationMillis: Long,
    private val clock: Clock,
    private val store: Store<ExpirableData<T>>
) : Store<T> {

    override fun set(data: T) {
        store.set(ExpirableData(clock.currentTimeMillis, data))
    }

    override fun clear() {
        store.clear()
    }

    override fun get(): T? = store.get()
        ?.takeIf { clock.currentTimeMillis - it.timestamp < expirationMillis }
        ?.data

    /**
     * A value with the time, in milliseconds, at which it was stored.
     */
    data class ExpirableData<T>(val timestamp: Long, val data: T?)
}
