package pl.wp.data.base.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A Store whose value can be observed as a Flow.
 */
internal abstract class ObservableCache<T>(initialValue: T?) : Store<T> {
    protected val state = MutableStateFlow(initialValue)

    abstract fun observe(): Flow<T?>
}
