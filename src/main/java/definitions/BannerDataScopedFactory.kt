/*
 * Koin factory that builds a BannerDataProvider from the scope's BannerParams. It leaves the
 * parameters holder unused.
 */
package definitions

import banner.BannerDataProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BannerDataScopedFactory: (Scope, ParametersHolder) -> BannerDataProvider = { scope, parametersHolder ->
    BannerDataProvider(bannerParams = scope.get())
}
