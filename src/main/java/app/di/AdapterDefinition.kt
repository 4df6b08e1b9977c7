/*
 * Koin definition that builds DebugButtonCallbacks from the AddDebugButton and DebugButtonRemover
 * resolved in the given scope, ignoring parameters; resolution throws if either is unregistered.
 */
package app.di

import app.debug.DebugButtonCallbacks
import debug.AddDebugButton
import debug.DebugButtonRemover
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdapterDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return DebugButtonCallbacks(
            scope.get<AddDebugButton>(),
            scope.get<DebugButtonRemover>())
    }
}
