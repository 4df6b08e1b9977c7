/*
 * Resets the shared scroll connection state on every emission from the collected flow.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.FlowCollector

import pl.wp.ui_shared.components.ScrollConnectionState

internal class ScrollEdgeCollector(private val state: ScrollConnectionState) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onReachedEdge(value = value)
    }

    private suspend fun onReachedEdge(value: Boolean) {
        // The emitted value is ignored; both true and false trigger a reset.
        state.reset()
    }
}
