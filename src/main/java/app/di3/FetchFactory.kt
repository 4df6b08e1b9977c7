/*
 * Koin definition function that builds an AdContainerBinder from four dependencies of the current
 * scope. AdServiceComponents is fetched through the class picked by
 * definitions.ScopeClassResolver.scopeClassOf. AdLoader2, AdCacheComponents and AdContextHolder
 * are looked up directly by class.
 */
package app.di3

import ad.flow.AdCacheComponents
import ad.flow.AdContextHolder
import ad.flow.AdLoader2
import ad.flow.AdServiceComponents
import ad.state.AdContainerBinder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * A missing definition for any of the four makes its get call throw, so none of these
     * arguments can be null.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdContainerBinder(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                AdServiceComponents::class.java
            ), null, null
        ) as AdServiceComponents, p1.get(
            AdLoader2::class,
            null,
            null
        ) as AdLoader2, p1.get(AdCacheComponents::class, null, null) as AdCacheComponents, p1.get(
            AdContextHolder::class,
            null,
            null
        ) as AdContextHolder
    )
}
