package pl.wp.ui_webview.navigation

import pl.wp.navigation.routes.Route

/** Links the web page opens that lead to an app screen: each builds its route when followed. */
interface DeepLinkRouter {
    val routes: Map<String, () -> Route>
}
