package pl.wp.pocztao2.utils.html

import pl.wp.pocztao2.utils.UtilsString

/**
 * Delegates to UtilsString, so it can be passed in as a dependency.
 */
class GenerateSnippetFromHtml {
    /** Generates text representation of the message from html */
    fun generateSnippet(html: String): String {
        return UtilsString.htmlToPlainText(html)
    }
}
