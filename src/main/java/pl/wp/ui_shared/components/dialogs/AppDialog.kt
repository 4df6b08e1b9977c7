/*
 * Shows a full-width dialog pinned to the bottom of the window. A Compose Dialog hosts a rounded,
 * themed Column whose header is a title with a close button, followed by the caller's content
 * framed by 8 dp spacers. A platform dismiss request and the close button both call the same
 * onClose, so the caller holds the visibility state and hides the dialog by no longer composing
 * AppDialog.
 */
package pl.wp.ui_shared.components.dialogs

import android.view.Gravity
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.TitleWithCloseButton
import pl.wp.ui_shared.theme.AppTheme

/**
 * Generyczny Dialog wyświetlany u dołu ekranu z domyślnym [TitleWithCloseButton]
 */
@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit = { },
) {
    // usePlatformDefaultWidth = false lets the Column's fillMaxWidth span the whole window instead
    // of the platform's narrower default dialog width.
    Dialog(
        onDismissRequest = { onClose() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Inside the Dialog, LocalView is the dialog's own view. When its parent is a
        // DialogWindowProvider, that window's gravity is set to bottom. Otherwise the as? cast and
        // ?. calls skip the change and the dialog keeps its default placement.
        val view = LocalView.current
        val dialogWindowProvider = view.parent as? DialogWindowProvider
        dialogWindowProvider?.window?.setGravity(Gravity.BOTTOM)
        // The caller's modifier comes first, then width, the background shaped by the large shape,
        // and padding last, so the padding sits inside the rounded background.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.background, AppTheme.shapes.large)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TitleWithCloseButton(
                title = stringResource(id = title),
                onCloseClick = onClose,
                modifier = Modifier.padding(horizontal = 8.dp),
            )

            // Content runs in its own ColumnScope with an 8 dp spacer on each side, separating it
            // from the header and the bottom padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer8()
                content()
                Spacer8()
            }
        }
    }
}
