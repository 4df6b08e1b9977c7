/*
 * Declares the native ad feature's Koin definitions: five providers scoped to NativeAdsScope, each
 * exposed under a secondary interface type. It also adds a CoroutineScope factory and includes the
 * settings module. NativeParams, which most of the providers need, is not declared here, so it
 * must already be available in the scope, for example by registering it with
 * ScopedDefinitionRegistrar.
 */
package app.di.feature2

import ad.provider.CacheSettings
import ad.provider.ColorSchemeProvider
import ad.provider.DependencySupplier
import ad.provider.ScreenSupplier
import ad.provider.StateSupplier
import ads.nativead.model.DefaultStateProvider
import ads.nativead.model.ColorSchemeResolver
import ads.nativead.model.NativeAdProvider
import ads.nativead.model.NativeParams
import ads.nativead.model.NativeRequestProvider
import ads.nativead.model.NativeStyleProvider
import app.network.ConfiguredJsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.onOptions

object NativeAdsKoinModule: Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Definitions in this block create one instance per scope instance, which is reused
            // for later lookups in that scope.
            scope<NativeAdsScope> {
                scoped {
                    NativeStyleProvider(get<NativeParams>(), get())
                }.onOptions {
                    // bind adds CacheSettings as a secondary type, so get<CacheSettings>() in this
                    // scope returns the NativeStyleProvider.
                    bind<CacheSettings>()
                }

                scoped {
                    ColorSchemeResolver(get<NativeParams>(), get())
                }.onOptions {
                    bind<ColorSchemeProvider>()
                }

                scoped {
                    NativeRequestProvider(get<NativeParams>(), get<ConfiguredJsonHolder>())
                }.onOptions {
                    bind<DependencySupplier>()
                }

                scoped {
                    DefaultStateProvider()
                }.onOptions {
                    bind<ScreenSupplier>()
                }

                scoped {
                    NativeAdProvider(get<NativeParams>())
                }.onOptions {
                    bind<StateSupplier>()
                }
            }

            // Each request creates a new CoroutineScope on Dispatchers.Default; nothing in this
            // module cancels it.
            factory {
                CoroutineScope(Dispatchers.Default)
            }

            // Loads SettingsModule's definitions along with this module.
            includes(SettingsModule.module)
        }
    }
}
