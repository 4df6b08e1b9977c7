/*
 * Navigates by a route string and carries a set of RouteOption values, which perform applies to
 * the NavOptionsBuilder before navigating.
 */
package pl.wp.navigation.routes

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import pl.wp.navigation.routes.options.RouteOption

open class ScreenRoute(
    private val route: String,
) : Route {

    /**
     * mutableSetOf keeps insertion order, so options apply in the order added, and the same
     * instance added twice is kept once.
     */
    val options: MutableSet<RouteOption> = mutableSetOf()

    /**
     * Mutates this route and returns it, so the call chains right after construction.
     */
    fun withOptions(vararg options: RouteOption): ScreenRoute {
        this.options.addAll(options)

        return this
    }

    override fun perform(navController: NavController) {
        navController.navigate(route) {
            applyOptions(this, *options.toTypedArray())
        }
    }

    fun applyOptions(
        navOptionsBuilder: NavOptionsBuilder,
        vararg options: RouteOption,
    ) {
        // Each option works on the same builder in turn, so a later option sees whatever earlier
        // ones set.
        options.forEach { option ->
            option.apply(navOptionsBuilder)
        }
    }
}
