/*
 * Supplies the DebugModeViewModel by asking the given Koin scope for it on each call.
 */
package app.debugui

import org.koin.core.scope.Scope

internal class ScopeStateProvider(
    private val scope: Scope
) : Function0<DebugModeViewModel> {
    override fun invoke() = scope.get<DebugModeViewModel>()
}
