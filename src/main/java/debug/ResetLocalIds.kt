package debug

import app.bidrequest.WebViewReference

internal class ResetLocalIds(
    private val repository: WebViewReference
)
