package debug

import util.Logger2

internal class EnableDebugMode(
    val setDebugModeActive: SetDebugModeActive,
    val getSavedDebugSettings: GetSavedDebugSettings,
    val applyDebugSettings: ApplyDebugSettings,
    val showDebugButton: ShowDebugButton,
) {
    operator fun invoke() {
        setDebugModeActive.repository.store.putString("debugModeActive", true.toString())
        applyDebugSettings.applySettings(getSavedDebugSettings.loadSettings())
        showDebugButton.show()
        Logger2.logMessage("EnableDebugMode", "Debug mode enabled")
    }
}
