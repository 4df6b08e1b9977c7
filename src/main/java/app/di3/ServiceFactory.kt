package app.di3

import ad.creation.GamCreationDependencies
import ad.creation.WpCreationDependencies
import ad.flow.AdLoader
import ad.flow.AdTargetingProvider
import ad.provider.CacheSettings
import ad.provider.ColorSchemeProvider
import ad.provider.ScreenSupplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * Arguments are positional and must follow AdLoader's constructor order. Only the last two are
   * cast to nullable types, so only those may come back null.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdLoader(
    p1.b(AdTargetingProvider::class, null, null) as AdTargetingProvider,
    p1.b(ScreenSupplier::class, null, null) as ScreenSupplier,
    p1.b(GamCreationDependencies::class, null, null) as GamCreationDependencies,
    p1.b(WpCreationDependencies::class, null, null) as WpCreationDependencies,
    p1.e(CacheSettings::class, null, null) as CacheSettings?,
    p1.e(ColorSchemeProvider::class, null, null) as ColorSchemeProvider?
  )
}
