/*
 * Registers Koin definitions for the debug-mode helpers, the activity tracker and the web view
 * holder. Factory entries build a new object on every lookup, while singleOf entries keep one
 * instance per container, so WebViewReference and DebugButtonCallbacks are shared by all
 * consumers.
 */
package app.di

import app.bidrequest.WebViewReference
import app.debug.CurrentActivityTracker
import app.debug.DebugButtonCallbacks
import app.debug.DisableDebugModeReceiver
import app.debug.EnableDebugModeReceiver
import debug.AddDebugButton
import debug.DebugButtonRemover
import debug.DisableDebugMode
import debug.GetCurrentActivity
import debug.HideDebugButton
import debug.ListenDebugModeChanged
import debug.ResetDebugSettings
import debug.ResetLocalIds
import debug.ShowDebugButton
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val DataModule = module {
    factoryOf(::ListenDebugModeChanged)

    factoryOf(::ShowDebugButton)

    factoryOf(::HideDebugButton)

    // Kept as one instance per container, so every class that injects it sees the same reference.
    singleOf(::WebViewReference)

    factoryOf(::ResetLocalIds)

    factoryOf(::GetCurrentActivity)

    factoryOf(::ResetDebugSettings)

    factoryOf(::AddDebugButton)

    factoryOf(::DebugButtonRemover)

    factoryOf(::EnableDebugModeReceiver)

    // DisableDebugModeReceiver with DI resolution
    factory<DisableDebugModeReceiver> { 
        DisableDebugModeReceiver(
            disableDebugMode = get<DisableDebugMode>()
        )
    }

    // CurrentActivityTracker with 3 dependencies
    factory<CurrentActivityTracker> {
        // The three parameters are filled with ResetLocalIds, GetCurrentActivity and
        // ResetDebugSettings, each built fresh by its factory on every resolution.
        CurrentActivityTracker(
            setCurrentActivity = get<ResetLocalIds>(),
            getCurrentActivity = get<GetCurrentActivity>(),
            removeCurrentActivity = get<ResetDebugSettings>()
        )
    }

    singleOf(::DebugButtonCallbacks)
}
