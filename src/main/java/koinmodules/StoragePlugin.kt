package koinmodules

import org.koin.core.module.Module

/**
 * Holds the creation module (BannerKoinModule) for AppModule, which includes it.
 */
object StoragePlugin {
    val module: Module = BannerKoinModule
}
