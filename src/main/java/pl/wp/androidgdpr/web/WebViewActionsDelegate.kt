package pl.wp.androidgdpr.web

import android.net.Uri

internal abstract class WebViewActionsDelegate {

    fun Uri.matchGdprPattern() =
        this.scheme == "gdpr" &&
                this.host == "status" &&
                this.path == "/accepted" &&
                this.getQueryParameter("cs") != null

    fun Uri.extractConsentStringSafely() = this.getQueryParameter("cs") ?: ""

    abstract fun processUri(uri: Uri, webViewActionHandler: WebViewActionHandler): Boolean
}
