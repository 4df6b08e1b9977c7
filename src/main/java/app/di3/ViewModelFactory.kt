/*
 * Builds AdServiceComponents from five dependencies. A ScreenHolder is fetched through the class
 * chosen by definitions.ScopeClassResolver.scopeClassOf, then CoroutineScope, AdServiceImpl,
 * AdLoader2 and AdViewComponents by class.
 */
package app.di3

import ad.dispatch.AdServiceImpl
import ad.flow.AdLoader2
import ad.flow.AdServiceComponents
import ad.flow.AdViewComponents
import ad.state.ScreenHolder
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are passed in constructor order. Every lookup is required, so a missing definition
     * throws before AdServiceComponents is created.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdServiceComponents(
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
        ) as AdServiceImpl, p1.get(AdLoader2::class, null, null) as AdLoader2, p1.get(
            AdViewComponents::class,
            null,
            null
        ) as AdViewComponents
    )
}
