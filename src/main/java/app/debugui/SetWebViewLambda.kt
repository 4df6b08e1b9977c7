/*
 * Returns a copy of the DebugSettings with only webViewDebugEnabled replaced, suited to the
 * settings half of updateSettings.
 */
package app.debugui

import app.debug.DebugSettings
import app.debug.copy

internal class SetWebViewLambda(
    private val value: Boolean
) : Function1<DebugSettings, DebugSettings> {
    override fun invoke(current: DebugSettings): DebugSettings = current.copy(
        webViewDebugEnabled = value
    )
}
