package pl.wp.domain.system.html

/**
 * The text of an HTML document, one line per block.
 */
interface ExtractTextFromHtml {
    operator fun invoke(html: String): String
}
