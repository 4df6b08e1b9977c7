/*
 * Koin definition that builds a new AdServiceImpl and ignores both the resolving scope and any
 * parameters.
 */
package app.di2

import ad.dispatch.AdServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleServiceFactory : (Scope, ParametersHolder) -> AdServiceImpl {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = AdServiceImpl()

}
