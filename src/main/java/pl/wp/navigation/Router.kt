/*
 * Implements both interfaces over one MutableStateFlow: navigate sets the value that observers of
 * state see, and reset puts EmptyRoute back.
 */
package pl.wp.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.commons.EmptyRoute

class Router : NavigateTo, NextRouteStateHolder {

    private val stateFlow = MutableStateFlow<Route>(EmptyRoute)

    override val state: StateFlow<Route>
        get() = stateFlow

    override fun reset() {
        stateFlow.value = EmptyRoute
    }

    /**
     * StateFlow emits only when the value changes, so navigating twice to the same instance, say
     * PremiumRoute, emits once unless reset runs in between.
     */
    override fun navigate(nextRoute: Route) {
        stateFlow.value = nextRoute
    }
}
