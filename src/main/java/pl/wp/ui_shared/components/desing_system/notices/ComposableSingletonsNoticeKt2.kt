/*
 * Keeps one composable lambda that draws the notice icon as a fixed 20dp square, tinted with the
 * theme's icon color and labelled with a string resource for accessibility services; getContent
 * returns the same stored lambda on every call.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.theme.AppTheme

internal object ComposableSingletonsNoticeKt2 {
    private val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_notice),
            contentDescription = stringResource(id = R.string.notice_icon_description),
            modifier = Modifier.size(20.dp),
            tint = AppTheme.colors.icon,
        )
    }

    internal fun getContent() = this.content
}
