/*
 * Either id may be left out and then defaults to null; routeWithIds builds the path from both.
 */
package pl.wp.navigation.routes.home.folder

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenRoute

class UpsertFolderRoute(
    folderId: Int? = null,
    parentFolderId: Int? = null,
) : ScreenRoute(Destination.UpsertFolder.routeWithIds(folderId, parentFolderId))
