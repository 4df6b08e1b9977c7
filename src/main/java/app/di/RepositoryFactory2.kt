/*
 * Koin factory function that wraps the scope's WebViewReference in a ResetLocalIds, reading
 * nothing from the supplied parameters.
 */
package app.di

import app.bidrequest.WebViewReference
import debug.ResetLocalIds
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RepositoryFactory2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ResetLocalIds(repository = scope.get<WebViewReference>())
}
