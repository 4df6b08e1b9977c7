/*
 * Builds a ScopeHolder from two scope dependencies. The CoroutineScope's lookup class comes from
 * definitions.ScopeClassResolver.scopeClassOf, and the AdServiceImpl is fetched by class.
 */
package app.di3

import ad.dispatch.AdServiceImpl
import ad.flow.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RouterFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Both lookups use p1, so a missing definition for either type makes creation throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = ScopeHolder(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                CoroutineScope::class.java
            ), null, null
        ) as CoroutineScope, p1.get(AdServiceImpl::class, null, null) as AdServiceImpl
    )
}
