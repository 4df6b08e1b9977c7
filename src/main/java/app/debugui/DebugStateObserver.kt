/*
 * Suspends while feeding each distinct screen state from the activity's view model into a
 * DebugModeCollector.
 */
package app.debugui

import pl.wp.ads.debug.ui.DebugModeActivity

internal class DebugStateObserver(
    private val activity: DebugModeActivity
) {
    suspend fun observe() {
        activity.viewModel.stateFlow.collect(DebugModeCollector(activity))
    }
}
