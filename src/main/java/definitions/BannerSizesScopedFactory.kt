/*
 * Koin factory that builds a BannerSizesProvider from the BannerParams resolved in its scope. It
 * ignores the passed parameters.
 */
package definitions

import banner.BannerSizesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val BannerSizesScopedFactory: (Scope, ParametersHolder) -> BannerSizesProvider = { scope, parametersHolder ->
    BannerSizesProvider(bannerParams = scope.get())
}
