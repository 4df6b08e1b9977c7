package pl.wp.pocztao2.domain.cookies

import android.webkit.CookieManager
import javax.inject.Inject
import okhttp3.Cookie

class AddCookiesToWebView @Inject constructor() {

    /** Hands each cookie to the WebViews' cookie store under its own domain and path. */
    operator fun invoke(cookies: List<Cookie>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie("https://${it.domain}${it.path}", it.toString()) }
        cookieManager.flush()
    }
}
