/*
 * Shows the attachment drawable tinted with the theme icon color, with a localized content
 * description for accessibility; callers size and place it through the modifier.
 */
package pl.wp.ui_shared.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun AttachmentIcon(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.ic_attachment),
        contentDescription = stringResource(id = R.string.attachment_content_description),
        modifier = modifier,
        tint = AppTheme.colors.icon,
    )
}
