/*
 * Copies parsed text into a mutable SpannableString and swaps every BulletSpan found over its full
 * length for a new span from the creator, keeping the same start and end. It then returns an
 * immutable SpannedString copy.
 */
package pl.wp.pocztao2.utils.html

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan

// Replaces default [BulletSpan] with [MarginBulletSpan]
class CreateIndentedBulletList(
    private val spanCreator: MarginBulletSpanCreator,
) {
    fun replaceBulletSpans(spanned: Spanned): Spanned {
        val stringBuilder = SpannableString(spanned)
        val spans = stringBuilder.getSpans(0, stringBuilder.length, BulletSpan::class.java)
        spans.forEach { replaceBulletSpan(stringBuilder, it) }
        return SpannedString.valueOf(stringBuilder)
    }

    private fun replaceBulletSpan(spannableString: SpannableString, bulletSpan: BulletSpan) {
        val start = spannableString.getSpanStart(bulletSpan)
        val end = spannableString.getSpanEnd(bulletSpan)
        // The old span is removed before the new one is set, so only the custom bullet draws a
        // margin for that range.
        spannableString.removeSpan(bulletSpan)
        spannableString.setSpan(spanCreator.createSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
