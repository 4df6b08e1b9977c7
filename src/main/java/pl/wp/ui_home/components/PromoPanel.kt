/*
 * Renders the acquisition promo panel as an AppBanner and chooses its text by the panel's subtype.
 * The click and close callbacks are passed through unchanged.
 */
package pl.wp.ui_home.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import pl.wp.ui_home.AcquisitionState
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.banner.AppBanner

@Composable
internal fun PromoPanel(
    panel: AcquisitionState.PromoPanel,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Premium panels carry their own title, message and button text, while the unsubscriber panel
    // uses fixed string resources. Both branches give the caller's modifier the same test tag, so
    // tests can find either one.
    when (panel) {
        is AcquisitionState.PromoPanel.PremiumPromoPanel ->
            AppBanner(
                modifier = modifier.testTag("PromoPanel"),
                title = panel.title,
                content = panel.message,
                buttonContent = panel.buttonText,
                onClick = onClick,
                onCloseClick = onCloseClick
            )

        is AcquisitionState.PromoPanel.UnsubscriberPromoPanel ->
            AppBanner(
                modifier = modifier.testTag("PromoPanel"),
                title = stringResource(R.string.unsubscriber_promo_panel_title),
                content = stringResource(R.string.unsubscriber_promo_panel_message),
                buttonContent = stringResource(R.string.unsubscriber_promo_panel_button),
                onClick = onClick,
                onCloseClick = onCloseClick
            )
    }
}
