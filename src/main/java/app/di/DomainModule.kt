/*
 * Registers the storage holders, stat-id fetching, bid-request parameters and the debug-mode use
 * cases, then adds the definitions of DebugKoinModule.debugModule. The storage holders,
 * DebugSettingsStore and StatIdFetcher are singletons, so their state is shared, while the use
 * cases are factories rebuilt on each request from those singletons. DebugModeController sits on
 * top, taking EnableDebugMode and DisableDebugMode, which in turn combine SetDebugModeActive,
 * ApplyDebugSettings and the button use cases registered in DataModule.
 */
package app.di

import app.bidrequest.KeyValueStorageHolder
import app.bidrequest.StatIdFetcher
import app.bidrequest.StoreHolder
import app.bidrequest.BidRequestParamsHolder
import app.bidrequest.WebViewDebugging
import app.bidrequest.DebugSettingsStore
import app.debugui.DebugModeViewModel
import app.device.AdvertisingIdProvider
import ad.bidrequest.ApiService
import ad.storage.KeyValueStorage
import debug.ApplyDebugSettings
import debug.DebugModeController
import debug.DisableDebugMode
import debug.EnableDebugMode
import debug.GetDebugSettingsRepository
import debug.GetSavedDebugSettings
import debug.HideDebugButton
import debug.IsDebugModeActive
import debug.ListenDebugModeChanged
import debug.LocalIdsProvider
import debug.SetDebugModeActive
import debug.ShowDebugButton
import statid.StatIdRepository
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val DomainModule = module {
    // KeyValueStorageHolder - single singleton
    single {
        // KeyValueStorage, AdvertisingIdProvider and StatIdRepository have no definition in this
        // module, so a loaded module must provide them, or get fails when the singleton is first
        // created.
        KeyValueStorageHolder(
            store = get<KeyValueStorage>()
        )
    }

    // StoreHolder - single singleton
    single {
        StoreHolder(
            store = get<KeyValueStorage>()
        )
    }

    // DebugSettingsStore - single singleton, also bound as ApiService
    single {
        // Because of bind, a request for ApiService returns this same DebugSettingsStore instance
        // rather than a second object.
        DebugSettingsStore()
    } bind ApiService::class

    // StatIdFetcher - single singleton
    single {
        StatIdFetcher(
            getAdvertId = get<AdvertisingIdProvider>(),
            statIdStore = get<StatIdRepository>()
        )
    }

    factoryOf(::WebViewDebugging)

    factoryOf(::BidRequestParamsHolder)

    // DebugModeController with 4 dependencies
    factory<DebugModeController> {
        DebugModeController(
            listenDebugModeChanged = get<ListenDebugModeChanged>(),
            isDebugModeActive = get<IsDebugModeActive>(),
            enableDebugMode = get<EnableDebugMode>(),
            disableDebugMode = get<DisableDebugMode>()
        )
    }

    // EnableDebugMode with 4 dependencies
    factory<EnableDebugMode> {
        EnableDebugMode(
            setDebugModeActive = get<SetDebugModeActive>(),
            getSavedDebugSettings = get<GetSavedDebugSettings>(),
            applyDebugSettings = get<ApplyDebugSettings>(),
            showDebugButton = get<ShowDebugButton>()
        )
    }

    // DisableDebugMode with 4 dependencies
    factory<DisableDebugMode> {
        // BidRequestParamsHolder is a factory, so each DisableDebugMode receives its own new
        // holder instance as setBidRequestDebugSection.
        DisableDebugMode(
            hideDebugButton = get<HideDebugButton>(),
            setDebugModeActive = get<SetDebugModeActive>(),
            applyDebugSettings = get<ApplyDebugSettings>(),
            setBidRequestDebugSection = get<BidRequestParamsHolder>()
        )
    }

    // SetDebugModeActive with 1 dependency
    factory<SetDebugModeActive> {
        // SetDebugModeActive and IsDebugModeActive both receive the single KeyValueStorageHolder
        // instance.
        SetDebugModeActive(
            repository = get<KeyValueStorageHolder>()
        )
    }

    // IsDebugModeActive with 1 dependency
    factory<IsDebugModeActive> {
        IsDebugModeActive(
            repository = get<KeyValueStorageHolder>()
        )
    }

    // GetSavedDebugSettings with 1 dependency
    factory<GetSavedDebugSettings> {
        // GetSavedDebugSettings and GetDebugSettingsRepository share the StoreHolder singleton,
        // not KeyValueStorageHolder.
        GetSavedDebugSettings(
            repository = get<StoreHolder>()
        )
    }

    // GetDebugSettingsRepository with 1 dependency
    factory<GetDebugSettingsRepository> {
        GetDebugSettingsRepository(
            repository = get<StoreHolder>()
        )
    }

    factoryOf(::ApplyDebugSettings)

    factoryOf(::LocalIdsProvider)

    factoryOf(::DebugModeViewModel)


    // The included module's definitions are loaded along with this module, so loading DomainModule
    // alone is enough to register them.
    includes(DebugKoinModule.debugModule)
}
