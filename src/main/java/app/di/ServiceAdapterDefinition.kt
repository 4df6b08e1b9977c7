/*
 * Koin definition that builds EnableDebugModeReceiver around the scope's EnableDebugMode and
 * ignores any parameters passed at resolution.
 */
package app.di

import app.debug.EnableDebugModeReceiver
import debug.EnableDebugMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceAdapterDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return EnableDebugModeReceiver(
            scope.get<EnableDebugMode>())
    }
}
