/*
 * Shows a subtitle in the secondary text color and, below a spacer, a text built from a string
 * resource with its linked part styled in the primary color; tapping a linked span opens its URI
 * through the platform URI handler.
 */
package pl.wp.pocztao2.ui.settings.binders.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import pl.wp.pocztao2.R
import pl.wp.ui_shared.commons.rememberLinkedText
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BindersInfoSection() {
    Column {
        Text(
            text = stringResource(R.string.binders_info_subtitle),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        Spacer12()
        // Read here in composable scope because the click lambda runs outside composition.
        val uriHandler = LocalUriHandler.current
        val linkedText = rememberLinkedText(
            id = R.string.binders_info_more,
            spanStyle = AppTheme.typography.caption.copy(color = AppTheme.colors.primary).toSpanStyle()
        )
        // The tap offset is looked up in the annotations, so a tap outside any linked span finds
        // nothing and does nothing.
        ClickableText(
            text = linkedText.annotatedString,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
            onClick = { offset: Int ->
                linkedText.getAnnotationAt(offset)?.let { uriHandler.openUri(it) }
            }
        )
    }
}
