/*
 * Adapts a CacheImpl to the Store interface for logout reasons by passing each call to its own
 * private instance.
 */
package pl.wp.data.logout_reason.cache

import pl.wp.data.base.cache.CacheImpl
import pl.wp.data.base.cache.Store
import pl.wp.domain.data.model.LogoutReason

internal class LogoutReasonCache : Store<LogoutReason>{
    /**
     * Each LogoutReasonCache creates its own CacheImpl, so two instances never share data.
     */
    private val cacheImpl : CacheImpl<LogoutReason> = CacheImpl<LogoutReason>()
    override fun get() = cacheImpl.get()

    override fun clear() = cacheImpl.clear()

    override fun set(data: LogoutReason) = cacheImpl.set(data)
}
