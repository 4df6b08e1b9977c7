/*
 * Loads the cookies the cookie jar holds for the captcha submission address and copies them into
 * the WebView, so pages loaded there send the same cookies as the HTTP client.
 */
package pl.wp.pocztao2.domain.cookies

import okhttp3.CookieJar
import javax.inject.Inject

class AddCaptchaCookiesToWebView @Inject constructor(
    private val getHttpUrl: GetHttpUrl,
    private val cookieJar: CookieJar,
    private val addCookiesToWebView: AddCookiesToWebView
) {
    fun addCaptchaCookies() {
        val captchaPath = "https://mail.example/api/v1/recaptcha/submit"
        val url = getHttpUrl(captchaPath)
        val cookies = cookieJar.loadForRequest(url)
        addCookiesToWebView(cookies)
    }
}
