/*
 * Returns a copy of the screen state with only isWebViewDebugEnabled set to the given value.
 */
package app.debugui

internal class SetIfaLambda(
    private val value: Boolean
) : Function1<DebugModeScreenState, DebugModeScreenState> {
    override fun invoke(current: DebugModeScreenState): DebugModeScreenState = current.copy(
        isWebViewDebugEnabled = value
    )
}
