/*
 * Koin factory function that builds HideDebugButton. It uses the same AppContext,
 * DebugButtonCallbacks and GetCurrentActivity as ShowDebugButton, plus a DebugButtonRemover in
 * place of an AddDebugButton, and fetches each from the scope per call.
 */
package app.di

import ad.dispatch.AppContext
import app.debug.DebugButtonCallbacks
import debug.DebugButtonRemover
import debug.GetCurrentActivity
import debug.HideDebugButton
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UseCaseFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = HideDebugButton(
        appContext = scope.get<AppContext>(),
        bindDebugButtonToActivityListener = scope.get<DebugButtonCallbacks>(),
        getCurrentActivity = scope.get<GetCurrentActivity>(),
        tryRemoveDebugButton = scope.get<DebugButtonRemover>()
    )
}
