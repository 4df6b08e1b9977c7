/*
 * Koin definition that returns a new WebViewDebugging with no dependencies and ignores both scope
 * and parameters.
 */
package app.di

import app.bidrequest.WebViewDebugging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BidRequestParamsDefinition : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? {
        return WebViewDebugging()
    }
}
