/*
 * Koin factory function that builds ShowDebugButton from four scope dependencies: the app context,
 * the current-activity getter, the button adder and the activity callbacks. Each dependency is
 * resolved from the scope when the function is invoked, and the parameters are ignored.
 */
package app.di

import ad.dispatch.AppContext
import app.debug.DebugButtonCallbacks
import debug.AddDebugButton
import debug.GetCurrentActivity
import debug.ShowDebugButton
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PresenterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ShowDebugButton(
        appContext = scope.get<AppContext>(),
        getCurrentActivity = scope.get<GetCurrentActivity>(),
        tryAddDebugButton = scope.get<AddDebugButton>(),
        bindDebugButtonToActivityListener = scope.get<DebugButtonCallbacks>()
    )
}
