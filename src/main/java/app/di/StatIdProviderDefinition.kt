/*
 * Koin definition that wraps the scope's StatIdFetcher in a LocalIdsProvider and ignores the
 * parameters passed at resolution.
 */
package app.di

import app.bidrequest.StatIdFetcher
import debug.LocalIdsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StatIdProviderDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return LocalIdsProvider(
            scope.get<StatIdFetcher>())
    }
}
