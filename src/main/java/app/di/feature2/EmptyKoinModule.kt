/*
 * Module configuration function that adds no definitions to the module it receives.
 */
package app.di.feature2

import org.koin.core.module.Module

object EmptyKoinModule: Function1<Module, Unit> {
    override fun invoke(module: Module) {

    }
}
