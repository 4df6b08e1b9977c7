/*
 * Holds the icon, caption and colours for one swipe action, where the icon and caption are
 * optional resource ids.
 */
package pl.wp.ui_home.components.conversation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

data class SwipeActionConfiguration(
    @DrawableRes val icon: Int?,
    @StringRes val caption: Int?,
    val backgroundColor: Color,
    val contentColor: Color,
)
