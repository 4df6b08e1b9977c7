/*
 * Base for routes whose target is a typed object handed to NavController.navigate instead of a
 * string.
 */
package pl.wp.navigation.routes

import androidx.navigation.NavController

abstract class ScreenClassRoute<T : Any>(
    val classRoute: T,
) : ScreenRoute("") {

    /**
     * Replaces the string-based perform, so the empty string passed to ScreenRoute is never used
     * to navigate; options still apply as in ScreenRoute.
     */
    override fun perform(navController: NavController) {
        navController.navigate(classRoute) {
            applyOptions(this, *options.toTypedArray())
        }
    }
}
