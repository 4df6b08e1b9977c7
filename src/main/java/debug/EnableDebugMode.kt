/*
 * Turns debug mode on by persisting the active flag, applying the saved settings (or
 * DebugSettings.EMPTY when none are complete) and showing the button.
 */
package debug

import util.Logger

internal class EnableDebugMode(
    val setDebugModeActive: SetDebugModeActive,
    val getSavedDebugSettings: GetSavedDebugSettings,
    val applyDebugSettings: ApplyDebugSettings,
    val showDebugButton: ShowDebugButton,
) {
    operator fun invoke() {
        // Stored as a string because DebugModeController reads it back with getString and
        // toBoolean.
        setDebugModeActive.repository.store.putString("debugModeActive", true.toString())
        applyDebugSettings.applySettings(getSavedDebugSettings.loadSettings())
        showDebugButton.show()
        Logger.logMessage("EnableDebugMode", "Debug mode enabled")
    }
}
