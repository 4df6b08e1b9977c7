/*
 * Koin factory function that builds ListenDebugModeChanged from the app context and the enable and
 * disable debug-mode receivers. All three are fetched from the scope at call time, and the
 * parameters are not read.
 */
package app.di

import ad.dispatch.AppContext
import app.debug.DisableDebugModeReceiver
import app.debug.EnableDebugModeReceiver
import debug.ListenDebugModeChanged
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ScreenStateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ListenDebugModeChanged(
        appContext = scope.get<AppContext>(),
        enableDebugModeReceiver = scope.get<EnableDebugModeReceiver>(),
        disableDebugModeReceiver = scope.get<DisableDebugModeReceiver>()
    )
}
