package app.debug

import org.koin.core.scope.Scope

private fun Scope.injectActivityTrackerLambda(): () -> CurrentActivityTracker {
        val lambda = { this.get<CurrentActivityTracker>() }
        return lambda
    }
