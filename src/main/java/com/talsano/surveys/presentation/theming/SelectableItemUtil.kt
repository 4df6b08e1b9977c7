/*
 * Makes the background of a selectable answer item from the survey colours; each call builds a new
 * drawable.
 */
package com.talsano.surveys.presentation.theming

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.talsano.surveys.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

internal object SelectableItemUtil {

    /**
     * A rounded box: filled with the answer colour when selected, outlined in it otherwise.
     */
    fun createBackground(context: Context, colorScheme: MicroColorScheme, isSelected: Boolean): Drawable =
        GradientDrawable().apply {
            val resources = context.resources
            // Dimension resources give pixels for this device's density.
            cornerRadius = resources.getDimension(R.dimen.selectable_item_corner_radius)
            // The outline is drawn in both states, so selecting does not change the item's size.
            setStroke(resources.getDimensionPixelSize(R.dimen.selectable_item_stroke), colorScheme.answer)
            // ColorHelper clamps the opacity to 0..1; an opacity of 0.2 gives alpha 51.
            setColor(
                if (isSelected) ColorHelper.applyOpacity(colorScheme.answer, MicroColorControlOpacity.SelectedItem.opacityValue)
                else colorScheme.background
            )
        }
}
