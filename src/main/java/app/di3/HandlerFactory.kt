/*
 * Creates AdCacheComponents from two scope dependencies. The ScreenHolder's lookup class comes
 * from definitions.ScopeClassResolver.scopeClassOf, and the ScopeHolder is fetched by class from
 * the same scope.
 */
package app.di3

import ad.flow.AdCacheComponents
import ad.flow.ScopeHolder
import ad.state.ScreenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HandlerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Both arguments are required, since neither lookup uses getOrNull.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdCacheComponents(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                ScreenHolder::class.java
            ), null, null
        ) as ScreenHolder, p1.get(ScopeHolder::class, null, null) as ScopeHolder
    )
}
