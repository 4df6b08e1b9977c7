package pl.wp.pocztao2.ui.customcomponents.webview

/**
 * Addresses that the app's own web screens (registration, password recovery, terms, privacy)
 * must not open: the mail service's web mail, which the app itself stands for. A screen that
 * reaches one closes.
 */
class WebViewBlackList {

    private val blacklistedUrls = listOf("https://mail.example")

    fun isBlacklisted(url: String?): Boolean =
        url != null && blacklistedUrls.any { url.startsWith(it) }
}
