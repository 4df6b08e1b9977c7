/*
 * Parses HTML in compact mode, swaps its bullet spans for indented ones, and trims surrounding
 * whitespace from the result.
 */
package pl.wp.pocztao2.utils.html

import android.text.Html
import android.text.Spanned

class ParseHtmlWithBulletList(private val createIndentedBulletList: CreateIndentedBulletList) {
    fun parse(html: String): Spanned {
        val spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        return createIndentedBulletList.replaceBulletSpans(spanned).trim() as Spanned
    }

    operator fun invoke(html: String): Spanned = parse(html)
}
