/*
 * Factory for a RouteOption that pops the back stack up to a Destination's route when a
 * ScreenRoute navigates.
 */
package pl.wp.navigation.routes.options

import androidx.navigation.NavOptionsBuilder
import pl.wp.navigation.Destination

object PopUpTo {
    /**
     * Each call returns a new anonymous object, so two calls with equal arguments become two
     * entries in an option set. With both flags false, the destination stays on the stack and the
     * state of popped entries is not saved.
     */
    fun route(destination: Destination, saveState: Boolean = false, inclusive: Boolean = false) = object : RouteOption {
        override fun apply(navOptionsBuilder: NavOptionsBuilder) {
            navOptionsBuilder.popUpTo(destination.route) {
                this.saveState = saveState
                this.inclusive = inclusive
            }
        }
    }
}
