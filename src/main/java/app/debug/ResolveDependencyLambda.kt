/*
 * Defers resolving DebugModeController from the Koin scope until the lambda runs.
 */
package app.debug

import debug.DebugModeController
import org.koin.core.scope.Scope

private fun Scope.injectDependencyLambda(): () -> DebugModeController {
        return { this.get<DebugModeController>() }
    }
