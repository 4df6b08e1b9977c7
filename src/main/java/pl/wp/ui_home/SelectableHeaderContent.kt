/*
 * Draws the selection header from the current home state, wiring select-all directly and wrapping
 * cancel-selection so that it also sends a statistics event.
 */
package pl.wp.ui_home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.components.SelectableHeader
import pl.wp.ui_home.stats.ListingEvent
import pl.wp.ui_shared.folders.FoldersState

private class SelectableHeaderContent(
    private val homeState: State<HomeState>,
    private val foldersState: State<FoldersState>,
    private val callbacks: Callbacks,
) {
    @Composable
    fun renderSelectableHeader() {
        // Reading the value during composition means the header recomposes whenever home state
        // changes.
        val currentState = homeState.value

        SelectableHeader(
            state = currentState,
            onSelectAll = callbacks.onSelectAllClick,
            onCancelSelection = {
                callbacks.onCancelSelection()
                Scriptorium.sendEvent(
                    ListingEvent.Click.SelectionMarkNone(foldersState.value.selectedFolder),
                )
            },
        )
    }
}
