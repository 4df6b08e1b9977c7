/*
 * Text view helpers that hide the view when the text is empty and make HTML links clickable.
 */
package com.talsano.surveys.utils.extensions

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

internal fun TextView.setTextAndLinkColor(color: Int) {
    setTextColor(color)
    setLinkTextColor(color)
}

internal fun TextView.setHtmlText(text: String?) {
    // A null or blank text hides the view but is still set, as empty text.
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    // Flag 0 is HtmlCompat's legacy parsing mode.
    setText(SpannableString(HtmlCompat.fromHtml(text.orEmpty(), 0)))
    isClickable = true
    setLinksClickable(true)
    // LinkMovementMethod makes the parsed links respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

internal fun TextView.setTextOrHide(text: String?) {
    visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    // Null is set as-is, which shows empty text.
    setText(text)
}
