/*
 * Turns a message body into a full HTML page for display. The body is purified, root-relative src
 * attributes are made absolute and 100% height rules are stripped. The result is then wrapped in a
 * page that links local stylesheets and scripts.
 */
package pl.wp.pocztao2.ui.customcomponents.messagelist

import android.os.Build
import pl.wp.pocztao2.data.model.pojo.messages.IMessage
import pl.wp.pocztao2.utils.html.HtmlPurifier

class MessageHtmlPresentation(private val htmlPurifier: HtmlPurifier) {

    /**
     * Devices below Lollipop (API 21) load a separate script file.
     */
    private val scriptName = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) "script_android_4.js" else "script.js"

    fun buildHtml(message: IMessage?, isMailing: Boolean): String {
        // A null message or body yields an empty container rather than failing.
        val messageSource = message?.message ?: ""
        val absoluteMessageWithFixedHeight =
            messageSource
                .let { htmlPurifier.purify(it) }
                .let { makeSourcesAbsolute(it) }
                .let { removeFixedHeight(it) }
        return wrapHtml(absoluteMessageWithFixedHeight, isMailing)
    }

    private fun makeSourcesAbsolute(content: String): String {
        // Only attributes written with a leading space, double quotes and a leading slash are
        // rewritten, so ` src="/a.png"` gets the fixed host prepended while `src='/a.png'` is left
        // as is.
        return content.replace(" src=\"/".toRegex(), " src=\"https://mail.example/")
    }

    fun wrapHtml(content: String, isMailing: Boolean): String {
        return "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"./normalize.css\" />" +
                "<link rel=\"stylesheet\" type=\"text/css\" href=\"./style.css\" />" +
                nonMailingStyleLink(isMailing) +
                "</head>" +
                "<body style=\"height: 0px;\">" +
                "<div id=\"container\">" + content + "</div>" +
                "<script src=\"./functions.js\"></script>" +
                "<script src=\"./" + scriptName + "\"></script>" +
                "</body>" +
                "</html>"
    }

    // Removes `height: 100%` declarations from the message content
    private fun removeFixedHeight(content: String): String {
        // Whitespace around the colon and the trailing semicolon are optional, so `height : 100%
        // ;` is removed too; other percentages stay.
        return content.replace("height[\\s]*:[\\s]*100%[\\s]*;?".toRegex(), "")
    }

    /**
     * Mailing messages get no extra stylesheet; other messages also link nonmailing_style.css.
     */
    private fun nonMailingStyleLink(isMailing: Boolean) = (if (!isMailing) """<link rel="stylesheet" type="text/css" href="./nonmailing_style.css" />""" else null).orEmpty()
}
