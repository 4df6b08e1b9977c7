/*
 * Shows a warning box with an icon and a single row holding the error text and a dismiss button.
 * The caller's modifier is applied to the outer box, and tapping the button calls onDismiss.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.WarningMessageBox
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryIconButton
import pl.wp.ui_shared.theme.AppTheme

@Composable
internal fun ListingErrorBox(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    WarningMessageBox(modifier = modifier, iconRes = pl.wp.ui_shared.R.drawable.v0) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the text fill the row's leftover width. This keeps the spacer and
            // button at the row's end, so long text wraps instead of squeezing the button.
            Text(
                text = stringResource(id = R.string.z),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.warningText,
                style = AppTheme.typography.body
            )
            Spacer8()
            // Fixes the button slot at 22dp and centres the button in it, so the row's layout does
            // not depend on the button's own size.
            Box(modifier = Modifier.size(22.dp), contentAlignment = Alignment.Center) {
                // Tapping only calls onDismiss, so hiding the box is left to the caller.
                TertiaryIconButton(
                    icon = pl.wp.ui_shared.R.drawable.o,
                    description = pl.wp.ui_shared.R.string.D,
                    onClick = onDismiss
                )
            }
        }
    }
}
