/*
 * Shows a bar with a caption, an expiry date formatted from a millisecond timestamp, and a fixed
 * premium icon on the right. The formatter comes from the LocalDateFormatter composition local, so
 * the provider above this composable decides how the date reads. The caller passes only the
 * timestamp. The text column takes the remaining width, and the icon keeps its natural size.
 */
package pl.wp.pocztao2.ui.premium.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.utils.LocalDateFormatter
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun PremiumExpirationInfoBar(
    modifier: Modifier = Modifier,
    millis: Long
) {
    // The formatter is read from the composition local in effect where this bar is composed.
    val state = LocalDateFormatter.current
    // The clip comes before the background, so the colour follows the shape. Only the bottom
    // corners are rounded, and the top edge stays square.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
            .background(AppTheme.colors.infoBarBackground)
            .padding(start = 12.dp, top = 12.dp, end = 40.dp, bottom = 16.dp)
    ) {
        // The weight gives the caption and date all the width the icon and spacer leave.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.premium_packages_premium_active_until),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.caption
            )

            Spacer4()

            // With maxLines set to 1, a long formatted date is cut off at one line instead of
            // wrapping.
            Text(
                text = state.formatMillis(millis),
                color = AppTheme.colors.accent,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = AppTheme.typography.title
            )
        }
        Spacer16()
        // A null content description marks the icon as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.ic_premium_color_active),
            contentDescription = null
        )
    }
}
