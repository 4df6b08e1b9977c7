package app.di

import org.koin.core.module.Module

/**
 * DebugKoinModule's declaration, which DomainModule includes. Every debug definition already stands
 * in DomainModule and DataModule, so it adds none of its own.
 */
object DebugModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
    }
}
