package pl.wp.ui_shared.components.desing_system.tooltips

import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme

/**
 * A wrapper composable that displays a balloon popup with a tooltip arrow,
 * used to show short hint information anchored to the composable it wraps.
 *
 * @param balloonContent The content to display inside the balloon popup; receives the current balloon window, if any.
 * @param modifier Modifier applied to the anchor (wrapped) composable.
 * @param position Position of the arrowhead along the balloon edge.
 * @param orientation Side of the balloon the arrow is placed on.
 * @param onDismiss Callback invoked when the balloon is dismissed.
 * @param content The anchor content. Applied after the arrow position update is set up.
 */
@Composable
fun HintTooltip(
    balloonContent: @Composable BalloonWindow?.() -> Unit,
    modifier: Modifier = Modifier,
    position: AppArrowHeadPosition = AppArrowHeadPosition.MIDDLE,
    orientation: AppArrowOrientation = AppArrowOrientation.TOP,
    onDismiss: () -> Unit = {},
    content: @Composable BalloonWindow.() -> Unit = {},
) {
    val colors = AppTheme.colors
    // Null until the window is initialized and again after dismissal; because it is state,
    // balloonContent recomposes when it changes.
    var balloonWindow by remember {
        mutableStateOf<BalloonWindow?>(null)
    }
    val builder = rememberBalloonBuilder {
        setBaseStyle()
        setArrowStyle(orientation, position)
        setOverlayStyle(colors)
        // With touch-outside, pause and overlay-click dismissal all off, the balloon closes only
        // when something calls dismiss on the window.
        setDismissWhenTouchOutside(false)
        setDismissWhenLifecycleOnPause(false)
        setDismissWhenOverlayClicked(false)
        setFocusable(false)
        // The state is cleared before onDismiss runs, so balloonContent sees a null window after
        // dismissal.
        setOnBalloonDismissListener {
            balloonWindow = null
            onDismiss()
        }
    }
    Balloon(
        modifier = modifier,
        builder = builder,
        onBalloonWindowInitialized = {
            balloonWindow = it
        },
        balloonContent = {
            balloonContent(balloonWindow)
        },
        content = { window ->
            // Shift the arrow by a fixed offset once it has been laid out
            window.UpdateArrowPosition(orientation)
            content.invoke(window)
        },
    )
}

/**
 * Configures the overlay shown around the anchor.
 */
private fun Balloon.Builder.setOverlayStyle(colors: AppColors) {
    setOverlayColor(colors.overlay)
    setIsVisibleOverlay(true)
    setOverlayShape(
        BalloonOverlayRoundRect(R.dimen.tooltip_overlay_radius, R.dimen.tooltip_overlay_radius),
    )
    setOverlayPaddingResource(R.dimen.tooltip_padding)
}

/**
 * Configures Balloon's base visual and layout properties.
 */
private fun Balloon.Builder.setBaseStyle() {
    // Wrap content
    height = Int.MIN_VALUE
    setBackgroundDrawableResource(R.drawable.tooltip_background)
    setMarginHorizontalResource(R.dimen.tooltip_margin_horizontal)
}

/**
 * Configures the arrow appearance, orientation, arrowhead position and padding for the Balloon tooltip.
 *
 * @param arrowOrientation Determines which side of the balloon the arrow will be positioned.
 * @param arrowHeadPosition Specifies where along the balloon side the arrow should be placed.
 */
private fun Balloon.Builder.setArrowStyle(
    arrowOrientation: AppArrowOrientation,
    arrowHeadPosition: AppArrowHeadPosition,
) {
    setArrowSizeResource(R.dimen.tooltip_arrow_size)
    setArrowOrientation(
        when (arrowOrientation) {
            AppArrowOrientation.TOP -> ArrowOrientation.TOP
            AppArrowOrientation.BOTTOM -> ArrowOrientation.BOTTOM
            AppArrowOrientation.START -> ArrowOrientation.START
            AppArrowOrientation.END -> ArrowOrientation.END
        },
    )
    arrowOrientationRules = ArrowOrientationRules.ALIGN_ANCHOR
    // A fraction along the balloon edge; on a 200 px edge, START puts the arrow at 30 px.
    arrowPosition = when (arrowHeadPosition) {
        AppArrowHeadPosition.START -> 0.15f
        AppArrowHeadPosition.MIDDLE -> 0.5f
        AppArrowHeadPosition.END -> 0.85f
    }
    arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
    setArrowAlignAnchorPaddingResource(R.dimen.tooltip_padding)
    // Keeps the balloon background color from being applied to the custom arrow drawable.
    setArrowColorMatchBalloon(false)

    // A custom arrow drawable is set and tinted with a transparent color.
    setArrowDrawableResource(R.drawable.tooltip_arrow)
    arrowColor = Color.TRANSPARENT
}

/**
 * After the next layout of the balloon arrow, shifts it by a fixed offset
 * along the axis of its orientation.
 *
 * @param orientation indicates the arrow orientation.
 */
@Composable
private fun BalloonWindow.UpdateArrowPosition(
    orientation: AppArrowOrientation,
) {
    // Resolved during composition because dimensionResource and LocalDensity can only be read
    // there; the listener uses the captured pixel value.
    val paddingPx = with(LocalDensity.current) {
        dimensionResource(id = R.dimen.tooltip_arrow_offset).toPx()
    }
    // Keyed on the window, so recomposing with the same window registers no further listener.
    // Orientation and paddingPx are captured when the effect starts, and later changes to them are
    // not applied to that window.
    LaunchedEffect(this) {
        getBalloonArrowView().addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // The listener removes itself on first call so the offset is applied only once;
                // left attached, every later layout would add paddingPx again.
                v.removeOnLayoutChangeListener(this)
                // Posting defers the shift until after the current layout pass instead of changing
                // the view from inside the layout callback.
                v.post {
                    // Each case adds to the existing translation rather than replacing it: TOP
                    // moves the arrow down, BOTTOM up, START right and END left.
                    when (orientation) {
                        AppArrowOrientation.TOP ->
                            v.translationY = v.translationY + paddingPx

                        AppArrowOrientation.BOTTOM ->
                            v.translationY = v.translationY - paddingPx

                        AppArrowOrientation.START ->
                            v.translationX = v.translationX + paddingPx

                        AppArrowOrientation.END ->
                            v.translationX = v.translationX - paddingPx
                    }
                }
            }
        })
    }
}
