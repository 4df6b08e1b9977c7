/*
 * Registers network classes as Koin singletons, each built by constructor reference with its
 * parameters resolved from the container.
 */
package app.di5

import app.network.ApiService
import app.network.ConfiguredJsonHolder
import app.network.JsonHolder
import app.network.KtorClientHolder
import app.network.PostClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf

/**
 * This is a Module extension lambda, so it takes effect only when applied to a Koin module.
 */
val AppKoinModule : Module.() -> Unit = {
    singleOf(::KtorClientHolder)
    singleOf(::PostClient)
    singleOf(::ApiService)
    singleOf(::ConfiguredJsonHolder)
    singleOf(::JsonHolder)
    singleOf(::JsonHolder)
}
