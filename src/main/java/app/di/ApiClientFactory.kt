/*
 * Koin factory function that builds a GetCurrentActivity from the WebViewReference resolved in the
 * given scope, ignoring the passed parameters.
 */
package app.di

import app.bidrequest.WebViewReference
import debug.GetCurrentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApiClientFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        GetCurrentActivity(repository = scope.get<WebViewReference>())
}
