/*
 * Abstract base that makes every WebView error an IllegalStateException with an optional message.
 */
package pl.wp.pocztao2.exceptions.webview

abstract class WebViewException(message: String?) : IllegalStateException(message)
