/*
 * Returns a copy of the screen state with only isRekstagingEnabled replaced by the given value.
 */
package app.debugui

internal class SetKaflogLambda(
    private val value: Boolean
) : Function1<DebugModeScreenState, DebugModeScreenState> {
    override fun invoke(current: DebugModeScreenState): DebugModeScreenState = current.copy(
        isRekstagingEnabled = value
    )
}
