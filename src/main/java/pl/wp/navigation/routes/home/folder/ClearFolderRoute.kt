/*
 * Typed route carrying a FolderIdArg inside Destination.ClearFolder, while the other folder routes
 * here take a plain Int.
 */
package pl.wp.navigation.routes.home.folder

import pl.wp.navigation.Destination
import pl.wp.navigation.data.FolderIdArg
import pl.wp.navigation.routes.ScreenClassRoute

class ClearFolderRoute(
    folderId: FolderIdArg,
) : ScreenClassRoute<Destination.ClearFolder>(
    classRoute = Destination.ClearFolder(folderId),
)
