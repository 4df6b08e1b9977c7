/*
 * Lets a WebView load chosen URLs through an OkHttp client. interceptRequest passes the request
 * URL to interceptUrl, which fetches it only when it contains one of two fixed strings;
 * fetchResponse runs the call through Firebase Performance monitoring and builds a
 * WebResourceResponse from the response headers and body stream. A null result, for other URLs or
 * after any exception, leaves loading to the WebView.
 */
package pl.wp.pocztao2.ui.customcomponents.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.InputStream
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.wp.scriptorium.logThrowableWithTag

internal class WebViewRequestInterceptor(
    private val okHttpClient: OkHttpClient
) {

    private fun Headers.toWebResourceResponse(responseInputStream: InputStream?): WebResourceResponse {
        val contentType = get("Content-Type")
        var encoding = get("Content-Encoding")
        val mimeType: String?
        if (!contentType.isNullOrEmpty()) {
            // For "text/html; charset=utf-8", mimeType becomes "text/html" and, with no
            // Content-Encoding header, encoding becomes "utf-8".
            val valuesList = contentType.split(";")
            mimeType = valuesList[0].trim()
            // Without Content-Encoding the value of the second Content-Type parameter is used
            if (encoding.isNullOrEmpty() && valuesList.size > 1) {
                encoding = valuesList[1].split("=")[1].trim()
            }
        } else {
            mimeType = null
        }
        return WebResourceResponse(mimeType, encoding, responseInputStream)
    }

    private fun fetchResponse(url: String): WebResourceResponse? {
        val request = Request.Builder().url(url).build()
        val response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
        // Only the headers and body stream are used; the status code is not passed on.
        return response.headers.toWebResourceResponse(responseInputStream = response.body?.byteStream())
    }

    fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        return interceptUrl(url)
    }

    private fun interceptUrl(url: String): WebResourceResponse? {
        return try {
            when {
                // Case-sensitive substring tests, so the string may appear anywhere in the URL.
                url.contains("https://mail.example/api", ignoreCase = false) -> {
                    fetchResponse(url)
                }

                url.contains("stats.example", ignoreCase = false) -> {
                    fetchResponse(url)
                }

                else -> null
            }
        } catch (e: Exception) {
            e.logThrowableWithTag(this)
            null
        }
    }
}
