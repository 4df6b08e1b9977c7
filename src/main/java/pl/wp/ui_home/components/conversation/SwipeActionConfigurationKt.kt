/*
 * Maps each HomeState.GestureAction to a SwipeActionConfiguration, which holds an icon, a caption
 * string and background and content colors, and takes the colors from the AppColors passed in.
 */
package pl.wp.ui_home.components.conversation

import androidx.compose.ui.graphics.Color
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.R as SharedR

internal fun HomeState.GestureAction.swipeActionConfigurationFor(colors: AppColors) = when (this) {
    HomeState.GestureAction.DELETE -> SwipeActionConfiguration(
        icon = SharedR.drawable.ic_delete,
        caption = R.string.swipe_action_delete,
        backgroundColor = colors.error,
        contentColor = colors.onError,
    )

    // This uses the same icon and error colors as DELETE, so the caption is the only visible
    // difference between the two actions.
    HomeState.GestureAction.DELETE_PERMANENT -> SwipeActionConfiguration(
        icon = SharedR.drawable.ic_delete,
        caption = R.string.swipe_action_delete_permanently,
        backgroundColor = colors.error,
        contentColor = colors.onError,
    )

    HomeState.GestureAction.MORE -> SwipeActionConfiguration(
        icon = SharedR.drawable.ic_more,
        caption = R.string.swipe_action_more,
        backgroundColor = colors.primary,
        contentColor = colors.white,
    )

    // NONE gives a null icon and caption and Color.Unspecified for both colors, so every action
    // still yields a configuration.
    HomeState.GestureAction.NONE -> SwipeActionConfiguration(
        icon = null,
        caption = null,
        backgroundColor = Color.Unspecified,
        contentColor = Color.Unspecified,
    )
}
