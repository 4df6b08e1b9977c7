/*
 * Turns a button description into a visible, styled and clickable TextView. bind shows the view
 * and sets the label only when one is given. It then maps the style to a background drawable, a
 * ripple foreground drawable and a theme colour attribute, and attaches the click action.
 * Foreground drawables come through the injected GetDrawable helper, and text colours through
 * GetThemeAttributeValue.
 */
package pl.wp.pocztao2.ui.fragment.dialogs.base.view

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonData
import pl.wp.pocztao2.ui.fragment.dialogs.base.data.CustomDialogButtonStyle
import pl.wp.pocztao2.utils.resources.GetDrawable
import pl.wp.pocztao2.utils.view.GetThemeAttributeValue

class BindCustomDialogButtonData(
    private val getThemeAttributeValue: GetThemeAttributeValue,
    private val getDrawable: GetDrawable
) {

    fun bind(view: TextView, data: CustomDialogButtonData) {
        view.apply {
            show()
            setButtonText(data)
            applyStyle(data.style)
            setOnClickListener { data.onClick() }
        }
    }

    private fun View.show() {
        visibility = View.VISIBLE
    }

    private fun TextView.setButtonText(data: CustomDialogButtonData) {
        // A null text keeps the label the layout already has; the Int goes to setText(int) as a
        // string resource id.
        data.text?.let(::setText)
    }

    private fun TextView.applyStyle(style: CustomDialogButtonStyle) {
        val resources = resolveResources(style)
        setBackgroundResource(resources.background)
        foreground = getDrawable.loadDrawable(resources.foreground)
        // The colour attribute is resolved against the view's own context, so the result follows
        // that context's theme.
        getThemeAttributeValue.resolveAttributeValue(context, resources.textColor).let(::setTextColor)
    }

    /**
     * The when covers all three styles, and each style gets its own pair of background and ripple
     * drawables.
     */
    private fun resolveResources(style: CustomDialogButtonStyle) = when (style) {
        CustomDialogButtonStyle.ACCENT -> Resources(
            background = R.drawable.shape_rounded_corners_accent,
            foreground = R.drawable.ripple_rounded_corners,
            textColor = R.attr.colorOnSecondary
        )
        CustomDialogButtonStyle.WARNING -> Resources(
            background = R.drawable.shape_rounded_corners_warning,
            foreground = R.drawable.ripple_rounded_corners,
            textColor = R.attr.colorOnSecondary
        )
        CustomDialogButtonStyle.TRANSPARENT -> Resources(
            // no background
            background = 0,
            foreground = R.drawable.ripple_rounded_corners_accent_with_alpha,
            textColor = R.attr.colorPrimary
        )
    }

    /**
     * The resource ids one style needs: background and foreground are drawable ids, while
     * textColor is a theme attribute id that still has to be resolved into a colour.
     */
    private data class Resources(
        @DrawableRes val background: Int,
        @DrawableRes val foreground: Int,
        @AttrRes val textColor: Int
    )
}
