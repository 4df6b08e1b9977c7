/*
 * Koin definition function that builds AdLoader2 from six dependencies of one scope. The
 * ScreenHolder comes through the class from definitions.ScopeClassResolver.scopeClassOf.
 * CoroutineScope, AdCreationProvider, AdComponents, AdViewComponents and ScopeHolder are fetched
 * by class.
 */
package app.di3

import ad.flow.AdComponents
import ad.flow.AdCreationProvider
import ad.flow.AdLoader2
import ad.flow.AdViewComponents
import ad.flow.ScopeHolder
import ad.state.ScreenHolder
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * FetchFactory and ViewModelFactory also request AdLoader2, so whether they share one instance
     * depends on how this definition is registered.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdLoader2(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                ScreenHolder::class.java
            ), null, null
        ) as ScreenHolder, p1.get(CoroutineScope::class, null, null) as CoroutineScope, p1.get(
            AdCreationProvider::class,
            null,
            null
        ) as AdCreationProvider, p1.get(AdComponents::class, null, null) as AdComponents, p1.get(
            AdViewComponents::class,
            null,
            null
        ) as AdViewComponents, p1.get(ScopeHolder::class, null, null) as ScopeHolder
    )
}
