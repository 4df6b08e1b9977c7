/*
 * Singleton typed route, so options added through withOptions stay on this one shared instance.
 */
package pl.wp.navigation.routes.premium

import pl.wp.navigation.Destination
import pl.wp.navigation.routes.ScreenClassRoute

object PremiumRoute : ScreenClassRoute<Destination.Premium>(
    classRoute = Destination.Premium,
)
