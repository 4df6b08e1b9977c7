/*
 * Builds the two-factor tooltip message as a SpannableString in which the brand phrase is drawn as
 * a drawable. The drawable is scaled from the given text size dimension and ICON_SCALE.
 */
package pl.wp.pocztao2.ui.fragment.login.tooltip

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ImageSpan
import pl.wp.pocztao2.R
import pl.wp.pocztao2.utils.resources.GetDimension
import pl.wp.pocztao2.utils.resources.GetScaledInRelationDrawable
import pl.wp.pocztao2.utils.resources.GetString

internal class GetTwoFactorRequiredTooltipText(
    private val stringProvider: GetString,
    private val drawableProvider: GetScaledInRelationDrawable,
    private val dimensionProvider: GetDimension
) {

    fun createMessageWithIcon(textSizeRes: Int): SpannableString =
        insertIconSpan(
            SpannableString(stringProvider.getString(R.string.login_2fa_tooltip_message)),
            drawableProvider.getScaledDrawable(
                R.drawable.ic_onelogin_long,
                dimensionProvider.getDimension(textSizeRes),
                ICON_SCALE
            )
        )

    private fun insertIconSpan(spannable: SpannableString, drawable: Drawable): SpannableString =
        spannable.apply {
            // The phrase is matched with non-breaking spaces, so the string resource must contain
            // it exactly. Otherwise an IllegalArgumentException is thrown.
            val iconStart = spannable.toString()
                .indexOf(BRAND_PHRASE)
                .takeIf { it != NO_INDEX }
                ?: throw IllegalArgumentException("Missing phrase `$BRAND_PHRASE`")
            // The span covers exactly the phrase: if it starts at index 10, its 12 characters give
            // the range 10 to 22. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
            // the span.
            spannable.setSpan(
                ImageSpan(drawable),
                iconStart,
                iconStart + BRAND_PHRASE.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    companion object {
        private const val BRAND_PHRASE = "1login\u00a0od\u00a0WP"
        private const val NO_INDEX = -1
        private const val ICON_SCALE = 1.3f
    }
}
