/*
 * Creates a new ScreenHolder on each invocation, ignoring both the scope and the parameters.
 */
package app.di3

import ad.state.ScreenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = ScreenHolder()
}
