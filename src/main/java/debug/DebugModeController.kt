package debug

import app.debug.DebugSettings
import util.Logger2

internal class DebugModeController(
    private val listenDebugModeChanged: ListenDebugModeChanged,
    private val isDebugModeActive: IsDebugModeActive,
    private val enableDebugMode: EnableDebugMode,
    private val disableDebugMode: DisableDebugMode
) {

    fun applyDebugMode() {
        listenDebugModeChanged()
        val isDebugActive: Boolean =
            isDebugModeActive.repository.store.getString("debugModeActive")?.toBoolean() == true
        if (isDebugActive) {
            enableDebugMode.setDebugModeActive.repository.store.putString("debugModeActive", true.toString())
            val settings = enableDebugMode.getSavedDebugSettings.loadSettings()
            enableDebugMode.applyDebugSettings.applySettings(settings)
            enableDebugMode.showDebugButton.show()
            Logger2.logMessage("EnableDebugMode", "Debug mode enabled")
        } else {
            disableDebugMode.hideDebugButton.removeDebugButton()
            disableDebugMode.applyDebugSettings.applySettings(DebugSettings.EMPTY)
            // Drop the debug section from bid requests entirely
            disableDebugMode.setBidRequestDebugSection.parameters.state = null
            disableDebugMode.setDebugModeActive.repository.store.putString("debugModeActive", false.toString())
            Logger2.logMessage("DisableDebugMode", "Debug mode disabled")
        }
    }
}
