package app.di

import org.koin.core.module.Module

/**
 * The SDK's debug-mode wiring (ReleaseKoinModule's): the debug use cases, receivers and screen
 * state of DomainModule, and the button and current-activity tracking of DataModule.
 */
object ReleaseModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.includes(DomainModule, DataModule)
    }
}
