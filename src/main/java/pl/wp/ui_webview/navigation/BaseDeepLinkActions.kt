/*
 * Base deep-link actions with no patterns by default; subclasses override actions.
 */
package pl.wp.ui_webview.navigation

abstract class BaseDeepLinkActions : DeepLinkActions {
    override val actions: Map<Regex, DeepLinkAction> = mapOf()
}
