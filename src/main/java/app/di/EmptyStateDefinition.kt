/*
 * Koin definition that returns a fresh AddDebugButton, independent of the scope and the
 * parameters.
 */
package app.di

import debug.AddDebugButton
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyStateDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return AddDebugButton()
    }
}
