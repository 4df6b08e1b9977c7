/*
 * Wraps the folder tabs in a hint tooltip that explains them. When hidden, the content sits in a
 * Box with the same modifier, so the layout matches the visible case. When visible, the balloon is
 * shown aligned below the content, and the tooltip's dismissal is routed to onHide.
 */
package pl.wp.ui_home.components.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryButton
import pl.wp.ui_shared.components.desing_system.tooltips.HintTooltip
import pl.wp.ui_shared.theme.AppTheme

/**
 * The folder tabs, with the tooltip that introduces them while [isVisible]; closing the tooltip
 * calls [onHide].
 */
@Composable
fun BinderTabsOnboardingTooltip(
    isVisible: Boolean,
    onHide: () -> Unit,
    tooltipContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (!isVisible) {
        Box(modifier = modifier) { tooltipContent() }
        return
    }
    HintTooltip(
        balloonContent = {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(
                    text = stringResource(R.string.binder_tabs_onboarding_message),
                    color = AppTheme.colors.onInverseSurface,
                    style = AppTheme.typography.body,
                )
                // Dismisses through the tooltip's own handle when there is one, and falls back to
                // calling onHide directly when that handle is null.
                TertiaryButton(text = stringResource(R.string.binder_tabs_onboarding_close), onClick = { this@HintTooltip?.dismiss() ?: onHide() })
            }
        },
        modifier = modifier,
        onDismiss = onHide,
    ) {
        // Keyed on Unit, so the balloon is shown once each time this branch enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) { showAlignBottom() }
        tooltipContent()
    }
}
