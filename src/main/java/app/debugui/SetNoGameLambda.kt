/*
 * Returns a copy of the screen state with only isNoGAMEnabled set to the given value.
 */
package app.debugui

internal class SetNoGameLambda(
    private val value: Boolean
) : Function1<DebugModeScreenState, DebugModeScreenState> {
    override fun invoke(current: DebugModeScreenState): DebugModeScreenState = current.copy(
        isNoGAMEnabled = value
    )
}
