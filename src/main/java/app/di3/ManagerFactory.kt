/*
 * Koin definition function producing an AdCreationProvider from six scope dependencies. The
 * AdParamsFactory is fetched via the class from definitions.ScopeClassResolver.scopeClassOf.
 * DependencySupplier, WpBidder, AdLoader, ScreenFactory and KeyValueStorage are fetched by class.
 */
package app.di3

import ad.bidrequest.WpBidder
import ad.flow.AdCreationProvider
import ad.flow.AdLoader
import ad.flow.AdParamsFactory
import ad.provider.DependencySupplier
import ad.state.ScreenFactory
import ad.storage.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ManagerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * All six lookups are required and go through the same scope p1, so scoped definitions resolve
     * within that scope. Argument order matches the constructor.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdCreationProvider(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                AdParamsFactory::class.java
            ), null, null
        ) as AdParamsFactory, p1.get(DependencySupplier::class, null, null) as DependencySupplier, p1.get(
            WpBidder::class,
            null,
            null
        ) as WpBidder, p1.get(AdLoader::class, null, null) as AdLoader, p1.get(
            ScreenFactory::class,
            null,
            null
        ) as ScreenFactory, p1.get(KeyValueStorage::class, null, null) as KeyValueStorage
    )
}
