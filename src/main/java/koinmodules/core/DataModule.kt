/*
 * Registers one shared WebUserAgentProvider whose constructor argument Koin resolves from the
 * graph.
 */
package koinmodules.core

import ad.bidrequest.WebUserAgentProvider
import org.koin.dsl.module

val DataModule = module {
    single { WebUserAgentProvider(get()) }
}
