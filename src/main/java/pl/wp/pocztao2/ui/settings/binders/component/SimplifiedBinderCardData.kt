package pl.wp.pocztao2.ui.settings.binders.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * isBold defaults to false, so callers can omit it.
 */
internal data class SimplifiedBinderCardData(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val isBold: Boolean = false
)
