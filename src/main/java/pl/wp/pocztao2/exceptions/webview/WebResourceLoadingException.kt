package pl.wp.pocztao2.exceptions.webview

/**
 * Passes a null message up, so this exception's message is null; the failing page's url is kept.
 */
class WebResourceLoadingException(val url: String?) : WebViewException(null)
