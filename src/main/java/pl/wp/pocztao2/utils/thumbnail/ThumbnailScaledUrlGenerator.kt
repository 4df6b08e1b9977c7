/*
 * Turns thumbnail paths into full URLs and then fills in a size scaled to the screen; buildUrl
 * runs first, because only its base-URL form carries the placeholder that applyScaledSize
 * replaces.
 */
package pl.wp.pocztao2.utils.thumbnail

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import pl.wp.pocztao2.ApplicationPoczta

internal class ThumbnailScaledUrlGenerator(
    context: Context = ApplicationPoczta.context
) {

    /**
     * Reads the screen once, on the first applyScaledSize call; if no WindowManager is found, the
     * Point stays at 0 by 0, and the sizes become 0.
     */
    private val screenSizeLazy = lazy { readScreenSize(context) }
    private val screenSize: Point by screenSizeLazy

    private val sizePlaceholder = "/XxY/"
    private val thumbnailBaseUrl = "https://mail.example/v1/thumbnails${sizePlaceholder}smart/filters:fill(fff,1)/"
    private val domain = "https://mail.example"
    private val scaleFactor = 0.3F

    /**
     * With a 1080 by 1920 screen, it gives width 324 and height 576: the placeholder becomes
     * "/324x576/" and the smartcrop query is appended. A null input gives "".
     */
    fun applyScaledSize(thumbnailUrl: String?): String {
        val scaledHeight = (screenSize.y * scaleFactor).toInt()
        val scaledWidth = (screenSize.x * scaleFactor).toInt()
        val rawSize = "/${scaledWidth}x$scaledHeight/"
        val size = "?smartcrop_height=$scaledHeight&smartcrop_width=$scaledWidth&t=smartcrop"

        return thumbnailUrl?.replace(sizePlaceholder, rawSize)?.plus(size).orEmpty()
    }

    fun buildUrl(thumbnailPostfix: String?): String {
        return when {
            // A blank postfix gives "", not a URL. A postfix starting with "/" gets only the
            // domain, so it has no size placeholder.
            thumbnailPostfix.isNullOrBlank() -> ""
            thumbnailPostfix.startsWith("/") -> "$domain$thumbnailPostfix"
            else -> "$thumbnailBaseUrl$thumbnailPostfix"
        }
    }

    companion object {
        private fun readScreenSize(context: Context): Point {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            return Point().also {
                wm?.defaultDisplay?.getSize(it)
            }
        }
    }
}
