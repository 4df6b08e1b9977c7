package pl.wp.navigation.routes.commons

import androidx.navigation.NavController
import pl.wp.navigation.routes.Route

/**
 * Initial and reset value of Router. Performing it leaves the NavController untouched.
 */
object EmptyRoute : Route {
    override fun perform(
        // Intentionally unused for empty routes
        navController: NavController,
    ) = Unit
}
