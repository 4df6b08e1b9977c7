/*
 * Display data for one classic binder card: icon and text resources, info icon background color,
 * hasBadge, hasSpanned and canDisable flags, plus an optional composable notice.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ClassicBinderCardData(
    @DrawableRes val icon: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val infoIconBackgroundColor: Color,
    val hasBadge: Boolean = false,
    val hasSpanned: Boolean = false,
    val canDisable: Boolean = false,
    val notice: @Composable (() -> Unit)? = null
)
