/*
 * Builds AdViewComponents from a ScreenHolder, resolved through the class from
 * definitions.ScopeClassResolver.scopeClassOf, plus a CoroutineScope and an AdServiceImpl fetched
 * by class from the same scope.
 */
package app.di3

import ad.dispatch.AdServiceImpl
import ad.flow.AdViewComponents
import ad.state.ScreenHolder
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WorkerFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * The as casts make a definition of the wrong type fail here with ClassCastException.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdViewComponents(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                ScreenHolder::class.java
            ), null, null
        ) as ScreenHolder, p1.get(CoroutineScope::class, null, null) as CoroutineScope, p1.get(
            AdServiceImpl::class,
            null,
            null
        ) as AdServiceImpl
    )
}
