package pl.wp.navigation.routes.home.folder

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.options.PopUpTo

/**
 * The folder limit dialog in place of the upsert folder dialog, which is popped on the way.
 */
object FolderLimitRouteWithPopUp {
    fun create(): Route = FolderLimitRoute().withOptions(PopUpTo.route(Destination.UpsertFolder, inclusive = true))
}
