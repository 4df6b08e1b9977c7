package pl.wp.ui_home.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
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
