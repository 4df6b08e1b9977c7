/*
 * Koin factory whose every call creates a new CoroutineScope on Dispatchers.Default. It uses
 * neither the scope nor its parameters.
 */
package definitions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CoroutineScopeFactory: (Scope, ParametersHolder) -> CoroutineScope = { _, _ -> CoroutineScope(Dispatchers.Default) }
