/*
 * Puts advertId and the stat id from LocalIds into the screen state as ifa and statId, writing
 * "none" when there is no stat id.
 */
package app.debugui

import debug.LocalIds

internal class SetLoadedStateLambda(
    private val settings: LocalIds
) : Function1<DebugModeScreenState, DebugModeScreenState> {
    override fun invoke(current: DebugModeScreenState): DebugModeScreenState = current.copy(
        ifa = settings.advertId.id,
        statId = settings.statId?.id ?: "none"
    )
}
