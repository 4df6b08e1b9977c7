/*
 * Wraps message body HTML in a full page that loads local stylesheets and scripts. Null content
 * gives an empty string. Otherwise, root-relative src paths are made absolute and 100% height
 * rules are stripped before HtmlPurifier runs. The result goes into the container div. Flags set
 * the dark-mode body class, the contenteditable attribute and the non-mailing stylesheet link.
 */
package pl.wp.pocztao2.ui.customcomponents.messagelist

import pl.wp.pocztao2.utils.html.HtmlPurifier

class GetMessageHtmlPresentation(
    private val htmlPurifier: HtmlPurifier
) {

    fun buildHtmlOrEmpty(
        content: String?,
        isMailing: Boolean,
        isEditable: Boolean,
        isDarkMode: Boolean,
    ): String {
        return content?.let { buildHtmlDocument(it, isMailing, isEditable, isDarkMode) }.orEmpty()
    }

    private fun buildHtmlDocument(
        content: String,
        isMailing: Boolean,
        isEditable: Boolean,
        isDarkMode: Boolean
    ): String {
        // The rewrites run before purification, so the purifier sees the absolute URLs and the
        // height rules are already gone.
        val makeSourcesAbsolute = content
            .makeSourcesAbsolute()
            .removeFixedHeight()
            .purifyHtml()

        val darkModeClass = if (isDarkMode) {
            "dark-mode"
        } else {
           ""
        }

        return """
            <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0">
                    <link rel="stylesheet" type="text/css" href="./normalize.css" />
                    <link rel="stylesheet" type="text/css" href="./style.css" />
                    ${nonMailingStyleLink(isMailing)}
                </head>
                <body style="height: 0px;" class="$darkModeClass"${contentEditableAttribute(isEditable)}>
                    <div id="container">
                    $makeSourcesAbsolute
                    </div>
                    <script src="./functions.js"></script>
                    <script src="./script.js"></script>
                </body>
            </html>
        """.trimIndent()
    }

    /**
     * The leading space keeps the attribute apart from the closing quote of the class attribute it
     * follows.
     */
    private fun contentEditableAttribute(isEditable: Boolean) =
        if (isEditable) { " contenteditable=\"true\"" } else ""

    private fun nonMailingStyleLink(isMailing: Boolean) =
        if (!isMailing) {
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"./nonmailing_style.css\" />"
        } else ""

    private fun String.makeSourcesAbsolute(): String =
        replace(" src=\"/", " src=\"https://webmail.example/")

    private fun String?.purifyHtml(): String? = this?.let { htmlPurifier.purify(it) }

    /**
     * Whitespace around the colon and the semicolon is allowed, so "height : 100% ;" is removed,
     * while "height: 50%" stays.
     */
    private fun String.removeFixedHeight(): String =
        replace(Regex("height[\\s]*:[\\s]*100%[\\s]*;?"), "")

}
