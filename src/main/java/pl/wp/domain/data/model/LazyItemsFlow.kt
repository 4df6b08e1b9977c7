package pl.wp.domain.data.model

import kotlinx.coroutines.flow.Flow

/**
 * Only the flow is replaced. pageCount is carried over from the receiver.
 */
fun <T> LazyItemsFlow<T>.transformFlow(transform: (LazyItemsFlow<T>) -> Flow<T>): LazyItemsFlow<T> {
    return LazyItemsFlow(transform(this), pageCount)
}
