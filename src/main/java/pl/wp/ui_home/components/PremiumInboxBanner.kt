/*
 * Shows the premium inbox offer as a closable banner and sends a view event to the statistics when
 * it appears. The button and the close icon go straight to the caller's callbacks; the banner
 * holds no state of its own.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.AcquisitionState
import pl.wp.ui_home.R
import pl.wp.ui_home.stats.ListingEvent
import pl.wp.ui_shared.components.banner.AppBanner
import pl.wp.ui_shared.folders.FoldersState

/**
 * The premium offer among the conversations; each banner shown is reported once.
 */
@Composable
internal fun PremiumInboxBanner(
    banner: AcquisitionState.PremiumInboxBanner,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    selectedFolder: FoldersState.Folder?,
    modifier: Modifier = Modifier,
) {
    // Keyed on banner, so the event is sent again only when a different banner value arrives or
    // the item re-enters composition. A change of selectedFolder alone does not resend it, and the
    // event carries the folder captured at launch.
    LaunchedEffect(banner) {
        Scriptorium.sendEvent(ListingEvent.View.PromoAfterSwipe(selectedFolder))
    }
    AppBanner(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("PremiumInboxBanner"),
        title = stringResource(R.string.premium_inbox_banner_title),
        content = banner.message,
        buttonContent = banner.buttonText,
        onClick = onClick,
        onCloseClick = onDismiss,
    )
}
