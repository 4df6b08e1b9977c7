package debug

import app.bidrequest.WebViewReference

internal class GetCurrentActivity(
    val repository: WebViewReference
)
