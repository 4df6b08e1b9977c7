/*
 * Returns text preceded by a square icon. The drawable's bounds are set to size by size, and an
 * ImageSpan covers the "*" placeholder at index 0 of "* text", so one space remains between the
 * icon and the text.
 */
package pl.wp.pocztao2.utils

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan

class TextWithLeadingIconGenerator {
    @SuppressWarnings("MagicNumber")
    fun createTextWithIcon(text: String, icon: Drawable, size: Int): SpannableStringBuilder {
        icon.setBounds(0, 0, size, size)
        val imageSpan = ImageSpan(icon)
        val packageSpan = SpannableStringBuilder("* $text")
        packageSpan.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return packageSpan
    }
}
