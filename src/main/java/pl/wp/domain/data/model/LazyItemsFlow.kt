package pl.wp.domain.data.model

/**
 * Items of a listing that is loaded page by page, with the state of loading the next page.
 */
data class LazyItemsFlow<T>(
    val items: List<T>,
    val state: Status,
) {
    sealed interface Status

    data object Loading : Status

    data object Success : Status

    data class Fail(val error: Throwable) : Status
}

/**
 * Only the items are replaced. The state is carried over from the receiver.
 */
fun <T> LazyItemsFlow<T>.transformFlow(transform: (LazyItemsFlow<T>) -> List<T>): LazyItemsFlow<T> {
    return LazyItemsFlow(transform(this), state)
}

/**
 * Maps the items with [transform], keeping the state.
 */
fun <T, R> LazyItemsFlow<T>.transformItems(transform: List<T>.() -> List<R>): LazyItemsFlow<R> =
    LazyItemsFlow(items.transform(), state)
