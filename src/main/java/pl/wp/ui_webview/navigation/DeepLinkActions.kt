package pl.wp.ui_webview.navigation

/** Links the web page opens that the app handles itself, by pattern. */
interface DeepLinkActions {
    val actions: Map<Regex, DeepLinkAction>
}

/** What the app does for a link that matched its pattern. */
fun interface DeepLinkAction {
    operator fun invoke(link: String)
}
