package koinmodules.core

import org.koin.core.module.Module

/**
 * Holds the user agent module (DataModule) for CoreModule, which includes it.
 */
object AppBlock {
    val module: Module = DataModule
}
