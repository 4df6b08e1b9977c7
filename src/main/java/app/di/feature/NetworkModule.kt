package app.di.feature

import org.koin.core.module.Module

/**
 * The key-value store's module (NetworkModule2's), which SingletonModule includes.
 */
val NetworkModule: Module get() = NetworkModule2.networkModule
