/*
 * Shows a dialog for creating a folder, or for editing one when an id is given, driven by
 * UpsertFolderViewModel state. The public composable ties lifecycle to the view model: on start it
 * calls onEnter, and on stop it clears focus and restarts validation. It also watches the state
 * flow to show a success prompt after an upsert succeeds, then hands state slices and view-model
 * callbacks to Screen. Screen lays out the title, the form Content, a general error box and the
 * buttons. Content measures its own width so the parent-folder dropdown can match it.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksActivityViewModel
import com.airbnb.mvrx.compose.mavericksViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.CancelAndAcceptButtonsRow
import pl.wp.ui_shared.components.LifecycleEvents
import pl.wp.ui_shared.components.ErrorMessageBox
import pl.wp.ui_shared.components.Spacer12
import pl.wp.ui_shared.components.Spacer24
import pl.wp.ui_shared.components.TitleWithCloseButton
import pl.wp.ui_shared.components.desing_system.buttons.PrimaryButton
import pl.wp.ui_shared.components.modifiers.dialogBaseColumnModifier
import pl.wp.ui_shared.folders.FoldersViewModel
import pl.wp.ui_shared.folders.dialogs.upsert.exceptions.UpsertFolderError
import pl.wp.ui_shared.messenger.Message
import pl.wp.ui_shared.messenger.rememberPromptMessage
import pl.wp.ui_shared.theme.AppTheme

/**
 * An upsert dialog for a given [folderIdOfEditedFolder]
 * or regular folder creation if [folderIdOfEditedFolder] is null.
 */
@Composable
fun UpsertFolderScreen(
    folderIdOfEditedFolder: Int?,
    parentFolderId: Int?,
    upsertFolderViewModel: UpsertFolderViewModel = mavericksViewModel(),
    foldersViewModel: FoldersViewModel = mavericksActivityViewModel(),
) {
    val localFocusManager = LocalFocusManager.current
    LifecycleEvents {
        // onEnter gets both ids plus the full folder list from the activity-scoped
        // FoldersViewModel, and it is called again each time the screen starts after a stop.
        onStart { upsertFolderViewModel.onEnter(folderIdOfEditedFolder, parentFolderId, foldersViewModel.getAllFolders()) }
        onStop {
            localFocusManager.clearFocus()
            upsertFolderViewModel.restartValidation()
        }
    }

    val state by upsertFolderViewModel.collectAsState()
    val promptMessage = rememberPromptMessage()
    // Keyed on the view model, so collection restarts only when the view model instance changes,
    // not on recomposition.
    LaunchedEffect(upsertFolderViewModel) {
        // Pairing id with upsertRequest and then applying distinctUntilChanged means one Success
        // emits only once: later state changes such as name edits repeat the same pair and are
        // dropped.
        upsertFolderViewModel.stateFlow
            .map { it.id to it.upsertRequest }
            .distinctUntilChanged()
            .filter { it.second is Success }
            .map {
                // A null id means creation, so id null gives the create message and an id such as
                // 5 gives the edit message.
                if (it.first == null) {
                    R.string.folder_create_success_info
                } else {
                    R.string.folder_edit_success_info
                }
            }
            .collect {
                promptMessage.showMessage(Message.success(it))
            }
    }
    // The remember keys make UpsertFolderData rebuild only when id, parentId or name changes, not
    // on validation or request updates.
    Screen(
        data = remember(state.id, state.parentId, state.name) { UpsertFolderData(state.id, state.parentId, state.name) },
        folders = state.parentFolders,
        upsertRequest = state.upsertRequest,
        inputValidationResult = state.inputValidationResult,
        onCloseClick = upsertFolderViewModel::popUp,
        onAcceptClick = upsertFolderViewModel::submit,
        onNameChanged = upsertFolderViewModel::setFolderName,
        onParentFolderSelected = upsertFolderViewModel::setParentFolder,
        onClearFocus = { localFocusManager.clearFocus() },
    )
}

/**
 * Holds no state of its own: every user action goes back through the callbacks, and both the close
 * icon and the cancel button call onCloseClick.
 */
@Composable
private fun Screen(
    data: UpsertFolderData,
    folders: List<UpsertFolderState.ParentFolder>,
    upsertRequest: Async<Unit>,
    inputValidationResult: InputValidationResult,
    onCloseClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onNameChanged: (String) -> Unit,
    onParentFolderSelected: (UpsertFolderState.ParentFolder?) -> Unit,
    onClearFocus: () -> Unit,
) {
    // The title depends only on whether an id exists, so it is recomputed only when data.id
    // changes.
    val titleRes = remember(data.id) {
        when (data.id) {
            null -> R.string.add_folder
            else -> R.string.edit_folder
        }
    }
    // Only a Fail whose error is an UpsertFolderError gives a non-null value. Loading, success and
    // other failure types give null, so no error box is shown and the button reads save.
    val upsertFolderError = remember(upsertRequest) { (upsertRequest as? Fail)?.error as? UpsertFolderError }
    Column(
        modifier = Modifier
            .dialogBaseColumnModifier()
            .testTag("UpsertFolderDialog"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer24()
        TitleWithCloseButton(title = stringResource(titleRes), onCloseClick = onCloseClick)
        Spacer24()
        Content(
            data = data,
            folders = folders,
            inputValidationResult = inputValidationResult,
            onNameChanged = onNameChanged,
            onParentFolderSelected = onParentFolderSelected,
            onClearFocus = onClearFocus,
        )
        UpsertFolderGeneralErrorMessage(upsertFolderError)
        Spacer24()
        CancelAndAcceptButtonsRow(
            onCancelClick = onCloseClick,
        ) {
            PrimaryButton(
                text = stringResource(
                    id = when {
                        // After an UpsertFolderError failure the same button reads retry and still
                        // calls onAcceptClick.
                        upsertFolderError == null -> R.string.save
                        else -> R.string.retry
                    },
                ),
                enabled = inputValidationResult == InputValidationResult.Valid,
                onClick = onAcceptClick,
            )
        }
        Spacer24()
    }
}

@Composable
private fun UpsertFolderGeneralErrorMessage(upsertFolderError: UpsertFolderError?) {
    // When there is no error, nothing is emitted, not even the spacer, so the layout keeps its
    // normal gap.
    if (upsertFolderError != null) {
        Spacer12()
        ErrorMessageBox {
            Text(text = stringResource(R.string.folder_upsert_error))
        }
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    data: UpsertFolderData,
    folders: List<UpsertFolderState.ParentFolder>,
    inputValidationResult: InputValidationResult,
    background: Color = AppTheme.colors.expandedTextFieldBackgroundColor,
    onNameChanged: (String) -> Unit,
    onParentFolderSelected: (UpsertFolderState.ParentFolder?) -> Unit,
    onClearFocus: () -> Unit,
) {
    // Measured width of the content, handed to the parent folder picker.
    val measuredWidth: MutableState<Int> = remember { mutableStateOf(1000) }
    // onGloballyPositioned writes the width in pixels after each layout. Until the first layout,
    // the picker gets the initial value from the state.
    Column(
        modifier = modifier
            .background(color = background, shape = AppTheme.shapes.medium)
            .padding(16.dp)
            .onGloballyPositioned { measuredWidth.value = it.size.width },
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The same background colour is passed to the name field so it blends with this container.
        FolderName(
            name = data.name,
            result = inputValidationResult,
            backgroundColor = background,
            onFolderNameChanged = onNameChanged,
        )
        Spacer24()
        // Tapping the picker calls onClearFocus, which clears the current focus, for example in
        // the name field.
        ParentFolder(
            selectedFolderId = data.parentId,
            dropdownWidth = measuredWidth.value,
            accentColor = background,
            parentFolders = folders,
            onClick = onClearFocus,
            onParentFolderChosen = onParentFolderSelected,
        )
    }
}
