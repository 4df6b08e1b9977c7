package pl.wp.pocztao2.utils.html

import pl.wp.domain.system.html.ExtractTextFromHtml
import pl.wp.pocztao2.utils.UtilsString

/**
 * Delegates to UtilsString, so it can be passed in as a dependency.
 */
class GenerateSnippetFromHtml : ExtractTextFromHtml {
    /** Generates text representation of the message from html */
    fun generateSnippet(html: String): String {
        return UtilsString.htmlToPlainText(html)
    }

    override fun invoke(html: String): String = generateSnippet(html)
}
