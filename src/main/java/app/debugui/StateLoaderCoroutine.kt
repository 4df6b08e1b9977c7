/*
 * Suspends to fetch the local ids, then writes ifa and statId into the view model's state, keeping
 * the flags as they were.
 */
package app.debugui

internal class StateLoaderCoroutine(
    private val viewModel: DebugModeViewModel
) {
    suspend fun load() {
        val result = viewModel.localIds.repository.fetchStatId()
        val state = viewModel.state
        state.value = SetLoadedStateLambda(result).invoke(state.value)
    }
}
