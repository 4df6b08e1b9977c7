package app.di3

import ad.dispatch.AdServiceImpl
import ad.flow.AdComponents
import ad.provider.AdListener
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserverFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * AdServiceImpl goes through scopeClassOf here, while the other factories look it up by class.
     * CoroutineScope and AdListener follow in constructor order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdComponents(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                AdServiceImpl::class.java
            ), null, null
        ) as AdServiceImpl, p1.get(CoroutineScope::class, null, null) as CoroutineScope, p1.get(
            AdListener::class,
            null,
            null
        ) as AdListener
    )
}
