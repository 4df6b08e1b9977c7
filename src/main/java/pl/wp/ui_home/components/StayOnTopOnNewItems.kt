/*
 * Scrolls a lazy list back to index 0 when its items change and push it off the first item it was
 * showing. The index and items are watched together and paired with their prior values.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.scan

@Composable
fun LazyListState.stayOnTopOnNewItems(items: Collection<*>?): LazyListState {

    // Lets the effect, keyed only on the list state, read the latest items without restarting.
    val itemsRef = rememberUpdatedState(items)

    val currentListState = this@stayOnTopOnNewItems

    LaunchedEffect(this) {

        snapshotFlow {
            State(
                firstVisibleItemIndex = firstVisibleItemIndex,
                items = itemsRef.value
            )
        }
            .zipWithNext()
            .filter { (previous, current) ->
                previous.firstVisibleItemIndex == 0
                        && current.firstVisibleItemIndex != 0
                        && current.items != previous.items
            }
            .collect {
                // Keeps the current pixel offset within the item, so only the index is reset.
                scrollToItem(
                    index = 0,
                    scrollOffset = currentListState
                        .firstVisibleItemScrollOffset,
                )
            }
    }

    return this
}

// Pairs each value with the previous one; the first value is paired with itself.
private fun <T> Flow<T>.zipWithNext(): Flow<Pair<T, T>> {
    // The null seed is dropped, so the first pair is a value with itself, which the filter always
    // rejects.
    return scan<T, Pair<T, T>?>(null) { acc, value ->
        acc?.let { it.second to value } ?: (value to value)
    }.filterNotNull()
}
