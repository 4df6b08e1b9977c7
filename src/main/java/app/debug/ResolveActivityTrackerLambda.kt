/*
 * Defers resolving CurrentActivityTracker from the Koin scope until the lambda runs.
 */
package app.debug

import org.koin.core.scope.Scope

private fun Scope.injectActivityTrackerLambda(): () -> CurrentActivityTracker {
        return { this.get<CurrentActivityTracker>() }
    }
