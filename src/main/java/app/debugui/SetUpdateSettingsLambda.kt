/*
 * Returns a copy of the DebugSettings with only kaflogEnabled replaced, suited to the updateCache
 * argument of DebugModeViewModel.updateSettings.
 */
package app.debugui

import app.debug.DebugSettings
import app.debug.copy

internal class SetUpdateSettingsLambda(
    private val value: Boolean
) : Function1<DebugSettings, DebugSettings> {
    override fun invoke(current: DebugSettings): DebugSettings = current.copy(
        kaflogEnabled = value
    )
}
