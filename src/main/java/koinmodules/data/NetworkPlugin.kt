package koinmodules.data

import org.koin.core.module.Module

/**
 * Holds the stat id module (SecondaryModule) for AppModule, which includes it.
 */
object NetworkPlugin {
    val module: Module = SecondaryModule
}
