/*
 * Koin definition that returns a fresh DebugButtonRemover; it consults neither the scope nor the
 * parameters.
 */
package app.di

import debug.DebugButtonRemover
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EmptyConfigDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return DebugButtonRemover()
    }
}
