/*
 * Returns the platform WebView default user agent for the app's context.
 */
package ad.bidrequest

import ad.dispatch.AppContext
import android.webkit.WebSettings

class WebUserAgentProvider(
    private val appContext: AppContext
) {
    fun getUserAgent(): String = WebSettings.getDefaultUserAgent(appContext.context)
}
