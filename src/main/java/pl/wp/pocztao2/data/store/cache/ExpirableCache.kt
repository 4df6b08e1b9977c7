/*
 * Subclasses ExpirableStore with a new CacheImpl as its backing store, passing the expiration time
 * and clock through unchanged.
 */
package pl.wp.pocztao2.data.store.cache

import pl.wp.data.base.cache.CacheImpl
import pl.wp.pocztao2.data.store.ExpirableStore
import pl.wp.pocztao2.utils.clock.Clock

open class ExpirableCache<T>(
        expirationMillis: Long,
        clock: Clock
) : ExpirableStore<T>(expirationMillis, clock, CacheImpl())
