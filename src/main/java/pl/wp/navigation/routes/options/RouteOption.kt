/*
 * One change to navigation options, applied by ScreenRoute just before it navigates.
 */
package pl.wp.navigation.routes.options

import androidx.navigation.NavOptionsBuilder

interface RouteOption {
    fun apply(navOptionsBuilder: NavOptionsBuilder)
}
