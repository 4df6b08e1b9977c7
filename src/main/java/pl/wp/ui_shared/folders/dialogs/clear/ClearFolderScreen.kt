/*
 * Renders a dialog that asks the user to confirm emptying a folder. It is driven by a Mavericks
 * state holding the folder id and the async clear request. ClearFolderScreen gets the view model
 * for the given folder, collects its state and passes the close and confirm callbacks into Screen.
 * Screen shows either a loading view or the prompt, depending on the request. The prompt takes any
 * error from a failed request, shows it above the buttons and relabels the confirm button for a
 * retry. The success message is raised from the state flow, not from recomposition.
 */
package pl.wp.ui_shared.folders.dialogs.clear

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.ErrorMessageBox
import pl.wp.ui_shared.components.Spacer24
import pl.wp.ui_shared.components.TitleWithCloseButton
import pl.wp.ui_shared.components.desing_system.buttons.TertiaryButton
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.illustration.trashIllustration
import pl.wp.ui_shared.components.modifiers.dialogBaseColumnModifier
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.messenger.Message
import pl.wp.ui_shared.messenger.rememberPromptMessage
import pl.wp.ui_shared.theme.AppIllustration
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.illustrationColors

@Composable
fun ClearFolderScreen(
    folderId: FolderId,
    viewModel: ClearFolderViewModel = mavericksViewModel(argsFactory = { folderId }),
) {
    val state by viewModel.collectAsState()
    val promptMessage = rememberPromptMessage()

    // Shows a confirmation once the clear request has succeeded
    LaunchedEffect(viewModel) {
        // distinctUntilChanged means the message fires only when the request changes into a new
        // Success value. Re-emitting the same Success state does not show it again. Because the
        // effect is keyed on the view model, it restarts only when the view model instance
        // changes.
        viewModel.stateFlow
            .map { it.clearRequest }
            .distinctUntilChanged()
            .filter { it is Success }
            .collect {
                promptMessage.showMessage(Message.success(R.string.clear_folder_success))
            }
    }

    Screen(
        state = state,
        onClose = viewModel::popBack,
        onConfirm = viewModel::onClearFolder
    )
}

@Composable
private fun Screen(
    state: ClearFolderState,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier.dialogBaseColumnModifier()
            .testTag("ClearFolderDialog"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer24()

        // While the request is Loading, the prompt and its buttons are removed entirely, so
        // confirm cannot be tapped again mid-request. Uninitialized, Success and Fail all show the
        // prompt.
        if (state.clearRequest is Loading) {
            LoadingView(state.id)
        } else {
            PromptView(state, onClose, onConfirm)
        }

        Spacer24()
    }
}

@Composable
private fun ColumnScope.PromptView(
    state: ClearFolderState,
    onClose: () -> Unit,
    onConfirm: () -> Unit
) {
    // The error is recomputed only when clearRequest changes. It is null for every state except
    // Fail.
    val e = remember(state.clearRequest) {
        (state.clearRequest as? Fail)?.error
    }

    TitleWithCloseButton(
        onCloseClick = onClose,
        title = resolveTitle(id = state.id)
    )

    Spacer24()

    TrashIllustration(state.id)

    Spacer24()

    ConfirmationText(state.id)

    Spacer24()

    // The error box and its extra spacing appear only after a failed request, so the layout grows
    // by one block in that case.
    if (e != null) {
        ErrorBox(e)
        Spacer24()
    }

    // The positional flag is hasError, which only switches the confirm label. Both buttons keep
    // the same callbacks.
    ButtonsRow(
        e != null,
        onCancel = onClose,
        onConfirm = onConfirm
    )
}

@Composable
private fun LoadingView(id: FolderId) {
    TrashIllustration(id)
    Spacer24()
    Text(
        text = stringResource(id = R.string.clear_folder_in_progress),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun ErrorBox(e: Throwable) {
    ErrorMessageBox {
        Text(
            text = resolveErrorMessage(e = e),
            color = AppTheme.colors.onError,
            style = AppTheme.typography.bodySmall
        )
    }
}

@Composable
private fun resolveErrorMessage(e: Throwable) = stringResource(
    id = if (e is ClearFolderState.ClearError.NoConnection) {
        R.string.error_no_connection
    } else {
        R.string.error_generic
    }
)

@Composable
private fun resolveTitle(id: FolderId) = when (id) {
    SystemFolderId.SPAM -> stringResource(id = R.string.clear_spam_title)
    SystemFolderId.TRASH -> stringResource(id = R.string.clear_trash_title)
    else -> ""
}

@Composable
private fun ConfirmationText(id: FolderId) {
    // Mirrors resolveTitle: folders other than SPAM and TRASH get an empty description, while the
    // Text is still laid out.
    val description = when (id) {
        SystemFolderId.SPAM -> stringResource(id = R.string.clear_spam_description)
        SystemFolderId.TRASH -> stringResource(id = R.string.clear_trash_description)
        else -> ""
    }

    Text(
        text = description,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.bodyLarge,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun TrashIllustration(id: FolderId) {
    // The same trash artwork is used for every folder id; the id only affects the accessibility
    // description.
    Image(
        AppIllustration.trashIllustration(
            colors = AppTheme.colors.illustrationColors()
        ),
        contentDescription = resolveTitle(id)
    )
}

@Composable
private fun ButtonsRow(
    hasError: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TertiaryButton(
            text = stringResource(id = R.string.cancel),
            onClick = onCancel
        )
        PrimaryButton(
            text = stringResource(id = if (hasError) R.string.try_again else R.string.clear),
            onClick = onConfirm
        )
    }
}
