/*
 * Returns a copy of the screen state with only isKaflogEnabled set to the given value.
 */
package app.debugui

internal class SetWebViewDebugLambda(
    private val value: Boolean
) : Function1<DebugModeScreenState, DebugModeScreenState> {
    override fun invoke(current: DebugModeScreenState): DebugModeScreenState = current.copy(
        isKaflogEnabled = value
    )
}
