package pl.wp.ui_home.components

import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.components.desing_system.badges.OutlinedBadge
import pl.wp.ui_shared.theme.AppTheme

val errorIconLambda = @Composable {
    // A null contentDescription makes accessibility services skip this icon.
    Icon(
        painter = painterResource(
            pl.wp.ui_shared.R.drawable.ic_error
        ),
        contentDescription = null,
        tint = AppTheme.colors.error,
    )
}

/**
 * Outlined badge with the error icon and the text [res].
 */
@Composable
fun ErrorBadge(@StringRes res: Int) {
    OutlinedBadge(stringResource(res), icon = errorIconLambda)
}

/**
 * Outlined badge with the error icon and a count of errors.
 */
@Composable
fun ErrorBadgeCount(count: String) {
    OutlinedBadge(count, icon = errorIconLambda)
}
