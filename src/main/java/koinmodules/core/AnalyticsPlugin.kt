package koinmodules.core

import org.koin.core.module.Module

/**
 * Holds the bidder module (CoreModule) for AppModule, which includes it.
 */
object AnalyticsPlugin {
    val module: Module = CoreModule
}
