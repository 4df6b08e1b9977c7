package pl.wp.pocztao2.utils.html

import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

/**
 * Cleans a message's HTML before a WebView shows it: scripts, event handlers and other active
 * content are dropped, the formatting, links and images stay.
 */
class HtmlPurifier @Inject constructor() {

    fun purify(html: String): String = Jsoup.clean(html, "", safelist, outputSettings)

    private val safelist = Safelist.relaxed()
        .addTags("font", "center", "hr", "span", "div", "style")
        .addAttributes(":all", "style", "class", "id", "align", "width", "height", "bgcolor", "color", "dir")
        .addProtocols("img", "src", "cid", "data")
        // Root-relative sources stay, for MessageHtmlPresentation to point at the mail host.
        .preserveRelativeLinks(true)

    private val outputSettings = org.jsoup.nodes.Document.OutputSettings().prettyPrint(false)
}
