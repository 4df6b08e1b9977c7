/*
 * Koin definition that builds ApplyDebugSettings from the scope's WebViewDebugging and
 * BidRequestParamsHolder, resolved in that order; the parameters passed at resolution are not
 * used.
 */
package app.di

import app.bidrequest.BidRequestParamsHolder
import app.bidrequest.WebViewDebugging
import debug.ApplyDebugSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BidRequestDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return ApplyDebugSettings(
            scope.get<WebViewDebugging>(),
            scope.get<BidRequestParamsHolder>())
    }
}
