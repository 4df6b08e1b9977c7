/*
 * Koin definition that wraps the scope's DebugSettingsStore in a new BidRequestParamsHolder on
 * each invocation, without reading the parameters.
 */
package app.di

import app.bidrequest.BidRequestParamsHolder
import app.bidrequest.DebugSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BidRequestHolderDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return BidRequestParamsHolder(
            scope.get<DebugSettingsStore>())
    }
}
