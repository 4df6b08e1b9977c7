package pl.wp.ui_webview.navigation

import android.net.Uri
import pl.wp.navigation.routes.Route

/**
 * Tells what a link the web view is asked to open is: an app screen, an action the app takes, a
 * page of a permitted host, or a page to leave to the browser.
 */
class UrlTypeRecognizer(
    private val deepLinkRouter: DeepLinkRouter,
    private val deepLinkActions: DeepLinkActions,
    private val hostPermit: HostPermit,
) {
    sealed interface UrlType {
        class Screen(val route: Route) : UrlType
        class Action(val action: DeepLinkAction) : UrlType
        data object Permitted : UrlType
        data object External : UrlType
    }

    fun recognize(url: String): UrlType {
        deepLinkRouter.routes[url]?.let { return UrlType.Screen(it()) }
        deepLinkActions.actions.entries.firstOrNull { it.key.matches(url) }?.let { return UrlType.Action(it.value) }
        return if (Uri.parse(url).host in hostPermit.hosts) UrlType.Permitted else UrlType.External
    }
}
