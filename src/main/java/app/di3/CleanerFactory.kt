/*
 * Builds an AdContextHolder around one ScreenHolder, fetched from the scope using the class that
 * definitions.ScopeClassResolver.scopeClassOf returns for that scope and its parameters.
 */
package app.di3

import ad.flow.AdContextHolder
import ad.state.ScreenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CleanerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = AdContextHolder(
        p1.get(
            definitions.ScopeClassResolver.scopeClassOf(
                p1,
                "\$this\$scoped",
                p2,
                "it",
                ScreenHolder::class.java
            ), null, null
        ) as ScreenHolder
    )
}
