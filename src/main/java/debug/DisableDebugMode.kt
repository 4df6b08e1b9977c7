/*
 * Turns debug mode off by removing the button and its lifecycle callbacks, applying empty
 * settings, clearing the bid request debug section and persisting the inactive flag.
 */
package debug

import app.bidrequest.BidRequestParamsHolder
import app.debug.DebugSettings
import util.Logger

internal class DisableDebugMode(
    val hideDebugButton: HideDebugButton,
    val setDebugModeActive: SetDebugModeActive,
    val applyDebugSettings: ApplyDebugSettings,
    val setBidRequestDebugSection: BidRequestParamsHolder
) {

    operator fun invoke() {
        hideDebugButton.removeDebugButton()
        applyDebugSettings.applySettings(DebugSettings.EMPTY)
        // Drop the debug section from bid requests entirely
        setBidRequestDebugSection.parameters.state = null
        setDebugModeActive.repository.store.putString("debugModeActive", false.toString())
        Logger.logMessage("DisableDebugMode", "Debug mode disabled")
    }
}
