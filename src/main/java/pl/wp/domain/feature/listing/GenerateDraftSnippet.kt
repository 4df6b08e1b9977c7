package pl.wp.domain.feature.listing

import pl.wp.domain.system.html.ExtractTextFromHtml

/**
 * Creates a text snippet from draft content.
 *
 * Strips HTML, removes blank lines,
 * trims whitespace, joins with space, and takes first 200 chars.
 */
internal class GenerateDraftSnippet(
    private val extractTextFromHtml: ExtractTextFromHtml,
) {

    private val snippetLength = 200

    /**
     * Lines are trimmed before joining, so indentation never reaches the snippet; the
     * 200-character cut can split a word.
     */
    fun createSnippet(content: String): String {
        return extractTextFromHtml(content)
            .lines()
            .filter { it.isNotBlank() }
            .joinToString(" ", transform = String::trim)
            .take(snippetLength)
    }
}
