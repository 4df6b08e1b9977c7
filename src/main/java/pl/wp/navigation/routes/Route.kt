/*
 * Contract for one navigation action run against an androidx NavController.
 */
package pl.wp.navigation.routes

import androidx.navigation.NavController

interface Route {
    fun perform(navController: NavController)
}
