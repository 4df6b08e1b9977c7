/*
 * Koin factory function that builds a ResetDebugSettings around the scope's WebViewReference; the
 * passed parameters are not read.
 */
package app.di

import app.bidrequest.WebViewReference
import debug.ResetDebugSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CacheFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ResetDebugSettings(repository = scope.get<WebViewReference>())
}
