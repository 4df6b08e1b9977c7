/*
 * Builds an AdTargetingProvider from one StateSupplier, resolved in the scope using the class that
 * definitions.ScopeClassResolver.scopeClassOf returns for the scope and the given parameters.
 */
package app.di3

import ad.flow.AdTargetingProvider
import ad.provider.StateSupplier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapperFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdTargetingProvider(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                StateSupplier::class.java
            ), null, null
        ) as StateSupplier
    )
}
