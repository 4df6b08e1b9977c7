/*
 * String route built from the draft id, which stays readable afterwards as draftId.
 */
package pl.wp.navigation.routes.composer

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenRoute

class ComposerDraftRoute(
    val draftId: String,
) : ScreenRoute(Destination.ComposerDraft.routeWithDraftId(draftId))
