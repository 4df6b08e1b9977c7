/*
 * Registers the config reader, writer and remover and the ads service as Koin singletons, with the
 * service also bound as ConfigSource, then pulls in NetworkModule.
 */
package app.di.core

import ad.sdk.AdsSdkService
import app.di.feature.NetworkModule
import config.ConfigReader
import config.ConfigRemover
import config.ConfigWriter
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val SingletonModule = module {
    singleOf(::ConfigWriter)
    singleOf(::ConfigReader)
    singleOf(::ConfigRemover)
    singleOf(::AdsSdkService, SingleOfBinder)

    includes(NetworkModule)
}
