/*
 * Receives each WebViewAction that a delegate chooses for a link.
 */
package pl.wp.androidgdpr.web

internal interface WebViewActionHandler {

    fun handleAction(action: WebViewAction<*>)
}
