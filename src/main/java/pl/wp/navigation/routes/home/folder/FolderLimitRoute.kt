/*
 * String route with no arguments; its path comes from Destination.FolderLimit.createRoute.
 */
package pl.wp.navigation.routes.home.folder

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenRoute

class FolderLimitRoute : ScreenRoute(Destination.FolderLimit.createRoute())
