/*
 * Koin module with two factories that build GamCreationDependencies and WpCreationDependencies
 * from the app context and dispatchers resolved in the container. Each request gets a new
 * instance.
 */
package koinmodules

import ad.creation.GamCreationDependencies
import ad.creation.WpCreationDependencies
import org.koin.dsl.module

val DefinitionsKoinModule = module {
    factory<GamCreationDependencies> {
        GamCreationDependencies(appContext = get(), dispatchers = get())
    }

    factory<WpCreationDependencies> {
        WpCreationDependencies(appContext = get(), dispatchers = get())
    }
}
