/*
 * Registers four providers as Koin singletons when invoked on a module; the shared instance lets
 * callers treat it as a plain function.
 */
package app.di4

import app.device.AdvertisingIdProvider
import app.device.AppInfoProvider
import app.device.DarkThemeChecker
import app.device.LocationProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

class ServiceModuleDefinition : Function1<Module, Unit> {
    companion object {
        @JvmField
        val instance: Function1<Module, Unit> =
            ServiceModuleDefinition()
    }

    override fun invoke(module: Module) {
        // Each provider gets its constructor dependencies resolved from the scope
        module.singleOf(::DarkThemeChecker)
        // singleOf builds one instance on first request and reuses it afterwards.
        module.singleOf(::AdvertisingIdProvider)
        module.singleOf(::AppInfoProvider)
        module.singleOf(::LocationProvider)
    }
}
