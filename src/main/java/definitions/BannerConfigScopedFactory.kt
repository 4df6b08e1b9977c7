/*
 * Koin factory that builds a BannerConfigProvider from the BannerParams resolved in the same
 * scope. It ignores the parameters holder.
 */
package definitions

import banner.BannerConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BannerConfigScopedFactory: (Scope, ParametersHolder) -> BannerConfigProvider = { scope, parametersHolder ->
    BannerConfigProvider(bannerParams = scope.get())
}
