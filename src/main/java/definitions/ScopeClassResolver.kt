package definitions

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The class that a scoped definition of the ad scope resolves (the di3 factories look up their
 * first dependency through it).
 */
object ScopeClassResolver {
    @Suppress("UNUSED_PARAMETER")
    fun scopeClassOf(
        scope: Scope,
        scopeName: String,
        parameters: ParametersHolder,
        parametersName: String,
        type: Class<*>,
    ): KClass<*> = type.kotlin
}
