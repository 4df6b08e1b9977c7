/*
 * Koin definition function that constructs AdLoader from four required scope dependencies and two
 * optional ones, all looked up directly by class.
 */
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
   * CacheSettings and ColorSchemeProvider use getOrNull, so AdLoader receives null for them when
   * no definition exists. The first four throw if absent.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdLoader(
    p1.get(AdTargetingProvider::class, null, null) as AdTargetingProvider,
    p1.get(ScreenSupplier::class, null, null) as ScreenSupplier,
    p1.get(GamCreationDependencies::class, null, null) as GamCreationDependencies,
    p1.get(WpCreationDependencies::class, null, null) as WpCreationDependencies,
    p1.getOrNull(CacheSettings::class, null, null) as CacheSettings?,
    p1.getOrNull(ColorSchemeProvider::class, null, null) as ColorSchemeProvider?
  )
}
