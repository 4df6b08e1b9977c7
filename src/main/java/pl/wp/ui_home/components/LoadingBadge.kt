/*
 * Provides a reusable spinner slot and a badge showing the text R.string.U next to a small
 * progress spinner.
 */
package pl.wp.ui_home.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.R
import pl.wp.ui_shared.components.desing_system.badges.OutlinedBadge
import pl.wp.ui_shared.theme.AppTheme

/**
 * 20dp spinner, inset by 1dp, in the primary color with a transparent track, so only the moving
 * arc shows.
 */
val loadingIndicatorLambda = @Composable {
    CircularProgressIndicator(
        modifier = Modifier
            .size(20.dp)
            .padding(1.dp),
        color = AppTheme.colors.primary,
        strokeWidth = 2.dp,
        trackColor = Color.Transparent,
    )
}

@Composable
fun LoadingBadge() {
    OutlinedBadge(
        stringResource(id = R.string.U)
    ) {
        // The spinner here is 12dp with default colors, passed as the badge's trailing lambda.
        CircularProgressIndicator(modifier = Modifier.size(12.dp), strokeWidth = 2.dp)
    }
}
