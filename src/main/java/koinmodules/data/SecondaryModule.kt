/*
 * Registers three lazily created singletons whose arguments Koin resolves by type, and adds two
 * other modules' definitions to the same graph.
 */
package koinmodules.data

import app.di4.CoreModule
import app.di5.DataModule
import org.koin.dsl.module
import statid.StatIdFetcher
import statid.StatIdRepository
import app.text.TextFormatter

val SecondaryModule = module {
    single { StatIdRepository(get()) }
    single { StatIdFetcher(get()) }
    single { TextFormatter(get(), get(), get()) }

    includes(DataModule.module, CoreModule.module)
}
