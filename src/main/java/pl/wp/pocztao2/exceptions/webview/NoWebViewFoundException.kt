/*
 * Signals that no WebView instance exists, using a fixed message.
 */
package pl.wp.pocztao2.exceptions.webview

class NoWebViewFoundException : WebViewException("WebView instance is null")
