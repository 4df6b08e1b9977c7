package koinmodules.core

import ad.bidrequest.ApiService
import ad.bidrequest.UserAgentBuilder
import ad.bidrequest.WpBidder
import org.koin.dsl.module

val CoreModule = module {
    // One shared WpBidder; its five dependencies are resolved from the container on first request.
    single { WpBidder(get(), get(), get(), get(), get()) }
    single { UserAgentBuilder(get(), get()) }
    // Exposes every registered ApiService as a single list
    single { getAll<ApiService>() }

    this.includes(AppBlock.module)
}
