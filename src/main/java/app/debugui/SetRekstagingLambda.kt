/*
 * Returns a copy of the DebugSettings with only rekstagingEnabled changed, using the copy
 * extension from app.debug.
 */
package app.debugui

import app.debug.DebugSettings
import app.debug.copy

internal class SetRekstagingLambda(
    private val value: Boolean
) : Function1<DebugSettings, DebugSettings> {
    override fun invoke(current: DebugSettings): DebugSettings = current.copy(
        rekstagingEnabled = value
    )
}
