package pl.wp.pocztao2.exceptions.webview

/**
 * Passes a null message up, so this exception's message is null.
 */
class WebResourceLoadingException protected constructor() : WebViewException(null)
