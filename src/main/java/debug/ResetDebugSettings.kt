package debug

import app.bidrequest.WebViewReference

internal class ResetDebugSettings(
    private val repository: WebViewReference)
