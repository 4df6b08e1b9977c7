/*
 * Shows a full-width error panel with an illustration, a centred title, a list of possible causes
 * and a retry button. PaymentUnavailable builds the panel and places PossibleErrorReason inside
 * it. PossibleErrorReason stacks a heading and three BulletText rows, and each row is a small
 * accent dot beside body text. None of these composables holds state. The only behaviour is the
 * retry callback, which the caller supplies and which goes straight to the button.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer40
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.illustration.errorIllustration
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.errorIllustrationColors

@Composable
fun BulletText(
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier
) {
    // One style sets both the text and the dot's offset, so a change to the body font moves the
    // dot with it. For example, a 16sp font gives an 8dp top padding on the dot.
    val style = AppTheme.typography.body
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Offset the bullet by half the font size so it lines up with the first text line
        Box(
            modifier = Modifier
                .padding(top = (style.fontSize.value / 2).dp)
                .size(8.dp)
                .background(AppTheme.colors.accent, CircleShape)
        )
        // This is the fixed gap between the dot and the text.
        Spacer8()
        // When the text wraps, the Row's Top alignment keeps the dot beside the first line rather
        // than centred on the block.
        Text(
            text = stringResource(stringRes),
            color = AppTheme.colors.textPrimary,
            style = style
        )
    }
}

@Composable
fun PaymentUnavailable(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    // The background comes before the padding, so the surface colour also fills the 16dp and 24dp
    // insets. The test tag lets UI tests find the whole panel.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .testTag("PremiumPackagePaymentsUnavailable")
    ) {
        // The illustration is coloured from the theme's error palette. The content description
        // gives screen readers a label for it.
        Image(
            imageVector = AppIllustration.errorIllustration(AppTheme.colors.errorIllustrationColors()),
            contentDescription = stringResource(R.string.error_image)
        )

        // This is the gap between the illustration and the title.
        Spacer40()

        Text(
            text = stringResource(R.string.premium_packages_fetch_error),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        // The 20dp vertical padding separates the cause list from the title above and the button
        // below, in place of spacers.
        PossibleErrorReason(
            modifier = Modifier.padding(vertical = 20.dp)
        )
        // The button fills the padded width. Tapping it only calls onRetryClick, and the panel
        // keeps no record of retries.
        PrimaryButton(
            text = stringResource(R.string.premium_packages_retry_fetch),
            modifier = Modifier.fillMaxWidth(),
            onClick = onRetryClick
        )
    }
}

@Composable
fun PossibleErrorReason(
    modifier: Modifier = Modifier
) {
    // Start alignment keeps the bullets left-aligned, even though the parent column centres its
    // children.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // This is the heading above the bullet list.
        Text(
            text = stringResource(R.string.possible_error_solutions_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )

        Spacer12()

        // The bullets appear in this order, with an 8dp gap between each pair.
        BulletText(R.string.google_play_required_login)
        Spacer8()
        BulletText(R.string.google_play_blocked_account)
        Spacer8()
        BulletText(R.string.google_play_required_update)
    }
}
