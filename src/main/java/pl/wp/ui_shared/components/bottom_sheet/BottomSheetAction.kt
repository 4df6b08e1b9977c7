/*
 * Icon and title resources paired with a value returned on click.
 */
package pl.wp.ui_shared.components.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomSheetAction<T>(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val actionType: T,
)
