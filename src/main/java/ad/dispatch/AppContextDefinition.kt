/*
 * A Koin definition that ignores its scope and parameters and always returns the AppContext it was
 * built with.
 */
package ad.dispatch

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Pass app context to factory
class AppContextDefinition(
    private val appContext: AppContext
) : (Scope, ParametersHolder) -> AppContext {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppContext {
        return appContext
    }
}
