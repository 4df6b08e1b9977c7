/*
 * Declares a Koin module entry that registers AdServiceImpl as a single, built by
 * SingleServiceFactory.
 */
package app.di2

import ad.dispatch.AdServiceImpl
import org.koin.core.module.Module

internal object ServiceModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<AdServiceImpl>(definition = SingleServiceFactory)
    }
}
