package pl.wp.ui_webview.navigation

/** The hosts whose pages the web view may show itself. */
interface HostPermit {
    val hosts: List<String>
}
