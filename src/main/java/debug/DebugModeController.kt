/*
 * Starts listening for enable and disable broadcasts, then reads the persisted flag and runs the
 * matching enable or disable action.
 */
package debug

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
            enableDebugMode()
        } else {
            disableDebugMode()
        }
    }
}
