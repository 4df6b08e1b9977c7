package definitions

import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

/**
 * The banner placement's definitions: in a banner request's scope, its params give the ad's base
 * params, impression and sizes; and a coroutine scope for each ad.
 */
object CoreModule {
    val module: Module = module {
        scope<BannerRequestScopeQualifier> {
            scoped(definition = BannerConfigScopedFactory).onOptions(ScopedOfBannerConfigDefinition)
            scoped(definition = BannerDataScopedFactory).onOptions(ScopedOfBannerDataDefinition)
            scoped(definition = BannerSizesScopedFactory).onOptions(ScopedOfBannerSizesDefinition)
        }
        factory(definition = CoroutineScopeFactory)
    }
}
