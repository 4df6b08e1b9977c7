/*
 * Adds FactoryModule's definitions to whichever Koin module this is applied to.
 */
package app.di.feature

import org.koin.core.module.Module

object FactoryModuleBinder : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.includes(FactoryModule)
    }
}
