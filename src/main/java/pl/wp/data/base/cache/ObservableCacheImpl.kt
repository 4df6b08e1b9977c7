package pl.wp.data.base.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow

/*
 Observable Cache obiektu pozostaje w pamięci RAM niezależnie od tego czy aplikacja jest w tle, czy nie.
 Jest observable: zmiany wartości można obserwować jako Flow.
 */
internal class ObservableCacheImpl<T>(initialValue: T? = null) : ObservableCache<T>(initialValue) {

    /**
     * Collectors get the current value first, and setting an equal value emits nothing.
     */
    override fun observe(): Flow<T?> = state.asStateFlow()

    override fun set(data: T) {
        state.value = data
    }

    override fun clear() {
        // Observers receive null here; the flow keeps running.
        state.value = null
    }

    override fun get(): T? {
        return state.value
    }
}
