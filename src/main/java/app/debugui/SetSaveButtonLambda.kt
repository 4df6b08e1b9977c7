/*
 * Returns a copy of the DebugSettings with only noGameEnabled replaced by the given value, leaving
 * the screen state untouched.
 */
package app.debugui

import app.debug.DebugSettings
import app.debug.copy

internal class SetSaveButtonLambda(
    private val value: Boolean
) : Function1<DebugSettings, DebugSettings> {
    override fun invoke(current: DebugSettings): DebugSettings = current.copy(
        noGameEnabled = value
    )
}
