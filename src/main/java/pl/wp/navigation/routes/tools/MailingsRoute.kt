/*
 * Singleton typed route whose target is the Destination.Mailings object itself.
 */
package pl.wp.navigation.routes.tools

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenClassRoute

object MailingsRoute : ScreenClassRoute<Destination.Mailings>(
    classRoute = Destination.Mailings,
)
