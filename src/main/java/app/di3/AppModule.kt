/*
 * Registers the app's Koin definitions: ad types live in AdScope with one instance per scope,
 * screen and tracking factories sit at root, and network, core, storage, analytics and data
 * modules are included.
 */
package app.di3

import ad.flow.AdCacheComponents
import ad.flow.AdComponents
import ad.flow.AdContextHolder
import ad.flow.AdCreationProvider
import ad.flow.AdLoader
import ad.flow.AdLoader2
import ad.flow.AdParamsFactory
import ad.flow.AdServiceComponents
import ad.flow.AdTargetingProvider
import ad.flow.AdViewComponents
import ad.flow.ScopeHolder
import ad.state.AdContainerBinder
import ad.state.ScreenFactory
import ad.state.ScreenHolder
import ad.state.TrackingSender
import app.di4.CoreModule
import app.di5.DataModule
import koinmodules.StoragePlugin
import koinmodules.core.AnalyticsPlugin
import koinmodules.data.NetworkPlugin
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf

object AppModule {

  /**
   * An extension lambda on Koin's Module rather than a built module, so a caller decides when and
   * where these definitions are added.
   */
  val instance: Module.() -> Unit = {
    // Definitions living in the ad scope
    scope<AdScope> {
      // factoryOf makes a fresh AdParamsFactory on every lookup, unlike the scopedOf entries
      // below, which share one instance per AdScope.
      factoryOf(::AdParamsFactory)

      scopedOf(::ScreenHolder)
      // ServiceFactory, as a native scope's CacheSettings and ColorSchemeProvider may be absent
      scoped { ServiceFactory(this, it) as AdLoader }
      scopedOf(::AdLoader2)
      scopedOf(::AdCacheComponents)
      scopedOf(::AdComponents)
      scopedOf(::AdContextHolder)
      scopedOf(::AdCreationProvider)
      scopedOf(::AdServiceComponents)
      scopedOf(::AdTargetingProvider)
      scopedOf(::AdViewComponents)
      scopedOf(::ScopeHolder)
      // createdAtStart asks Koin to build the binder eagerly instead of on first lookup.
      scopedOf(::AdContainerBinder) {
        createdAtStart()
        ScopedTypeConfigurer(this)
      }
    }

    factory<ScreenFactory> { EntryProvider(this, it) }
    // A factory, as each bid response's tracking urls need their own sender.
    factory<TrackingSender> { ParamsFactory(this, it) as TrackingSender }

    includes(NetworkPlugin.module)
    includes(CoreModule.module)
    includes(StoragePlugin.module)
    includes(AnalyticsPlugin.module)
    includes(DataModule.module)
  }

}
