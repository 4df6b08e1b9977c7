/*
 * String route for deleting a folder, with the path built from its Int id.
 */
package pl.wp.navigation.routes.home.folder

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenRoute

class DeleteFolderRoute(
    folderId: Int,
) : ScreenRoute(
    route = Destination.DeleteFolder.routeWithFolderId(folderId),
)
