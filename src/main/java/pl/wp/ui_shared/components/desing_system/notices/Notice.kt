/*
 * Renders the design-system notice banners. The warning, alert, success and info variants each
 * choose a drawable, an icon tint and a background colour from AppTheme, then pass everything else
 * to Notice. Notice lays out a column whose first row holds the message block and an optional
 * close button, with an optional actions row below it. The title, the close button and the actions
 * appear only when their arguments are non-null. The background is added to the caller's modifier
 * before Notice applies its padding, so the coloured area includes that padding.
 */
package pl.wp.ui_shared.components.desing_system.notices

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.Spacer2
import pl.wp.ui_shared.components.Spacer4
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.desing_system.text.TextLineIcon
import pl.wp.ui_shared.theme.AppTheme

/**
 * This is the only variant that takes an AnnotatedString, so the caller's styled spans reach
 * Notice unchanged. The other variants wrap a plain String.
 */
@Composable
fun WarningNotice(
    annotatedString: AnnotatedString,
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) = Notice(
    text = annotatedString,
    iconRes = R.drawable.ic_warning,
    iconColor = AppTheme.colors.warningIconColor,
    modifier = modifier.background(AppTheme.colors.warningBackgroundColor),
    title = title,
    onCloseClick = onCloseClick,
    actions = actions
)

/**
 * Plain-text form of the warning notice: the content is wrapped in an AnnotatedString that carries
 * no styles, then handled exactly like the overload above.
 */
@Composable
fun WarningNotice(
    content: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) = Notice(
    text = AnnotatedString(content),
    iconRes = R.drawable.ic_warning,
    iconColor = AppTheme.colors.warningIconColor,
    modifier = modifier.background(AppTheme.colors.warningBackgroundColor),
    title = title,
    onCloseClick = onCloseClick,
    actions = actions
)

/**
 * Alert, success and info differ from one another only in their drawable and their two AppTheme
 * colours.
 */
@Composable
fun AlertNotice(
    content: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) = Notice(
    text = AnnotatedString(content),
    modifier = modifier.background(AppTheme.colors.alertBackgroundColor),
    iconRes = R.drawable.ic_alert,
    iconColor = AppTheme.colors.alertIconColor,
    title = title,
    onCloseClick = onCloseClick,
    actions = actions
)

@Composable
fun SuccessNotice(
    content: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) = Notice(
    text = AnnotatedString(content),
    modifier = modifier.background(AppTheme.colors.successBackgroundColor),
    iconRes = R.drawable.ic_success,
    iconColor = AppTheme.colors.successIconColor,
    title = title,
    onCloseClick = onCloseClick,
    actions = actions
)

@Composable
fun InfoNotice(
    content: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) = Notice(
    text = AnnotatedString(content),
    modifier = modifier.background(AppTheme.colors.infoBackgroundColor),
    iconRes = R.drawable.ic_info,
    iconColor = AppTheme.colors.infoIconColor,
    title = title,
    onCloseClick = onCloseClick,
    actions = actions
)

// With a title the icon sits next to the title and the text goes below it; otherwise the icon sits next to the text.
@Composable
fun Notice(
    text: AnnotatedString,
    @DrawableRes iconRes: Int,
    iconColor: Color,
    modifier: Modifier = Modifier,
    title: String? = null,
    onCloseClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) = Column(
    modifier = modifier.padding(start = 16.dp, end = 8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // CenterVertically centres the close button against the whole text block, whether that block
    // holds one line or several.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text block all the width the close button leaves over, which keeps
        // the button at the end edge. The 8dp top and bottom padding sets the notice's vertical
        // spacing when no actions follow.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                TextLineIcon(
                    text = AnnotatedString(it),
                    style = AppTheme.typography.titleStyle,
                    iconId = iconRes,
                    lineColor = iconColor,
                    iconSpacing = 4.dp,
                    iconSize = 20.dp,
                )
                // The body's start padding of 24dp equals the 20dp icon plus its 4dp spacing. This
                // lines the body up under the title's text rather than under the icon.
                Spacer2()
                Text(
                    modifier = Modifier.padding(start = 24.dp, end = 8.dp),
                    text = text,
                    style = AppTheme.typography.bodyStyle,
                    color = AppTheme.colors.textColor,
                )
            } ?: run {
                // Without a title, the body text carries the icon itself and uses the body style
                // instead of the title style.
                TextLineIcon(
                    modifier = Modifier.padding(end = 8.dp),
                    text = text,
                    style = AppTheme.typography.bodyStyle,
                    iconId = iconRes,
                    lineColor = iconColor,
                    iconSpacing = 4.dp,
                    iconSize = 20.dp,
                )
            }
        }

        // The close button is created only when a callback is given. Its 38dp size is fixed, so
        // the text column's weight absorbs any change in width.
        onCloseClick?.let {
            IconButton(
                onClick = it,
                modifier = Modifier.size(38.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = AppTheme.colors.textColor
                )
            }
        }
    }

    // The actions row reuses the 24dp start indent so the actions line up with the text. The
    // spacer below it adds bottom space that the inner column's 8dp padding does not cover.
    actions?.let {
        Spacer4()
        Row(
            modifier = Modifier.padding(start = 24.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot runs inside a Row, so several action composables are placed side by side,
            // starting at the start edge.
            it()
        }
        Spacer8()
    }
}
