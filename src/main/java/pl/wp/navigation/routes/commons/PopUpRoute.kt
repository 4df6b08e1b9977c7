/*
 * Route that pops the top back stack entry; if nothing can be popped, the false result from
 * popBackStack is ignored.
 */
package pl.wp.navigation.routes.commons

import androidx.navigation.NavController
import pl.wp.navigation.routes.Route

class PopUpRoute : Route {
    override fun perform(navController: NavController) {
        navController.popBackStack()
    }
}
