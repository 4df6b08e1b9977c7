/*
 * Draws a back-style icon button: a 20dp icon from a drawable resource with a localized content
 * description, tinted with the theme icon color unless a tint is given, calling onClick when
 * tapped.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BackButton(modifier: Modifier = Modifier, tint: Color = AppTheme.colors.icon, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The fixed 20dp size applies only to the icon; the caller's modifier goes to the
        // surrounding IconButton.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.g),
            contentDescription = stringResource(R.string.e),
            tint = tint
        )
    }
}
