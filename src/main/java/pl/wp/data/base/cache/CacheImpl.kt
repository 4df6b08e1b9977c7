package pl.wp.data.base.cache

/*
 Cache obiektu pozostaje w pamięci RAM niezależnie od tego czy aplikacja jest w tle, czy nie.
 Implementacja synchronizowanej Cache (jednocześnie dla wielu zapisujących i odczytujących wątków)
 */
internal class CacheImpl<T>(initialValue: T? = null) : Cache<T>(initialValue) {

    /**
     * All three methods lock the same instance, so get sees the latest completed set or clear.
     */
    @Synchronized
    override fun set(data: T) {
        value = data
    }

    @Synchronized
    override fun clear() {
        value = null
    }

    @Synchronized
    override fun get(): T? {
        return value
    }
}
