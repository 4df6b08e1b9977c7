/*
 * Read side of navigation: exposes the pending Route and lets a consumer clear it.
 */
package pl.wp.navigation

import kotlinx.coroutines.flow.StateFlow
import pl.wp.navigation.routes.Route

interface NextRouteStateHolder {
    val state: StateFlow<Route>
    fun reset()
}
