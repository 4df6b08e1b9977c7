/*
 * Base deep-link router with an empty route map; subclasses supply entries.
 */
package pl.wp.ui_webview.navigation

import pl.wp.navigation.routes.Route

abstract class BaseDeepLinkRouter : DeepLinkRouter {
    override val routes: Map<String, () -> Route> = mapOf()
}
