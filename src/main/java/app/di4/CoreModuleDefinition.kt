/*
 * Registers DeviceInfoProvider and LayoutLoader as Koin singletons when invoked on a module.
 */
package app.di4

import app.device.DeviceInfoProvider
import app.device.LayoutLoader
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

class CoreModuleDefinition : Function1<Module, Unit> {
    companion object {
        /**
         * Exposes one shared instance as a static field for Java callers.
         */
        @JvmField
        val instance: Function1<Module, Unit> =
            CoreModuleDefinition()
    }

    override fun invoke(module: Module) {
        module.singleOf(::DeviceInfoProvider)
        module.singleOf(::LayoutLoader)
        // Pulls AppModule's definitions into this module so they load together.
        module.includes(AppModule.module)
    }
}
