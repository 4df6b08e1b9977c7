/*
 * Copies the four debug flags from a DebugSettings value onto a screen state, leaving
 * isSaveButtonEnabled, ifa and statId as they were.
 */
package app.debugui

import app.debug.DebugSettings

internal class ApplyDebugSettingsLambda(
    private val settings: DebugSettings
) : Function1<DebugModeScreenState, DebugModeScreenState> {
    override fun invoke(current: DebugModeScreenState): DebugModeScreenState = current.copy(
        isWebViewDebugEnabled = settings.webViewDebugEnabled,
        isKaflogEnabled = settings.kaflogEnabled,
        isRekstagingEnabled = settings.rekstagingEnabled,
        isNoGAMEnabled = settings.noGameEnabled
    )
}
