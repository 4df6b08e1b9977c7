/*
 * Write side of navigation: callers hand over the next Route to carry out.
 */
package pl.wp.navigation

import pl.wp.navigation.routes.Route

interface NavigateTo {
    fun navigate(nextRoute: Route)
}
