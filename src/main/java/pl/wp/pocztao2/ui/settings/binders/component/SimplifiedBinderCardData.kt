/*
 * Holds the icon, the title string and an optional bold flag for a simplified binder card.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SimplifiedBinderCardData(
    @DrawableRes val icon: Int,
    @StringRes val titleRes: Int,
    val isBold: Boolean = false
)
