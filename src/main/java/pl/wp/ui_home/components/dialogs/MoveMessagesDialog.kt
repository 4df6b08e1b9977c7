/*
 * Shows a dialog for choosing the folder to move messages into. The chosen folder is held in
 * saveable state, and the accept button stays disabled until a folder is picked. Clicking a list
 * row only updates that selection; the move callback runs when the user accepts. The list shows
 * main, favorite and system folders first, then binders, then ordinary folders, with a spacer
 * before each later group. Shadows appear at the top or bottom edge while the list can scroll that
 * way.
 */
package pl.wp.ui_home.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.R
import pl.wp.ui_home.commons.resolveFolderName
import pl.wp.ui_home.components.FoldersMenuItem
import pl.wp.ui_shared.components.BottomShadow
import pl.wp.ui_shared.components.Spacer16
import pl.wp.ui_shared.components.Spacer8
import pl.wp.ui_shared.components.TopShadow
import pl.wp.ui_shared.components.dialogs.ConfirmableAppDialog
import pl.wp.ui_shared.theme.AppTheme

private typealias TargetFolder = HomeState.MoveRequest.TargetFolder
private typealias SortedTargetFolders = HomeState.MoveRequest.SortedTargetFolders

@Composable
fun MoveMessagesDialog(
    itemsToMoveCount: Int,
    sourceFolderName: String,
    availableTargetFolders: SortedTargetFolders?,
    onCloseClick: () -> Unit,
    onAddNewFolderClick: () -> Unit,
    onMoveClick: (TargetFolder) -> Unit
) {
    // Starts as null, so nothing is selected when the dialog opens. The selection is kept in saved
    // state, so it can survive recreation.
    var selectedFolder by rememberSaveable { mutableStateOf<TargetFolder?>(null) }

    // Recomputes only when selectedFolder changes, so the enabled flag follows the selection.
    val isConfirmButtonEnabled by remember { derivedStateOf { selectedFolder != null } }

    // The cancel slot opens folder creation rather than dismissing the dialog. onClose is the only
    // dismiss path here.
    ConfirmableAppDialog(
        modifier = Modifier.testTag("ChooseFolderDialog"),
        titleRes = R.string.move_title,
        acceptButtonText = selectedFolder?.let { stringResource(R.string.move_to_folder, resolveFolderName(it)) }
            ?: stringResource(R.string.move_choose_folder),
        cancelButtonText = stringResource(R.string.move_create_folder),
        onClose = onCloseClick,
        onAccept = { selectedFolder?.let(onMoveClick) },
        onCancel = onAddNewFolderClick,
        acceptIconRes = R.drawable.dialog_move,
        acceptEnabled = isConfirmButtonEnabled
    ) {
        DialogItemsTitle(itemsToMoveCount, sourceFolderName)
        Spacer16()
        AvailableFoldersList(
            modifier = Modifier.weight(1f, fill = false),
            availableTargetFolders,
            onFolderClick = { selectedFolder = it },
            selectedFolder = selectedFolder
        )
    }
}

@Composable
private fun AvailableFoldersList(
    modifier: Modifier = Modifier,
    availableTargetFolders: SortedTargetFolders?,
    onFolderClick: (TargetFolder) -> Unit,
    selectedFolder: TargetFolder?
) {
    Box(modifier = modifier) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.padding(horizontal = 8.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            addFolderItems(availableTargetFolders, selectedFolder, onFolderClick)
        }
        // canScrollBackward is true once the list has scrolled away from its first item, so the
        // top shadow hints at hidden rows above.
        if (listState.canScrollBackward) {
            TopShadow()
        }
        if (listState.canScrollForward) {
            BottomShadow(Modifier.align(Alignment.BottomCenter))
        }
    }
}

private fun LazyListScope.addFolderItems(
    availableTargetFolders: SortedTargetFolders?,
    selectedFolder: TargetFolder?,
    onFolderClick: (TargetFolder) -> Unit
) {
    // A null value adds no items, leaving the list empty.
    availableTargetFolders?.let {
        // These three groups form one block with no spacer between them, in this order.
        val favoriteAndSystem = it.main + it.favorites + it.systemFolders
        items(favoriteAndSystem) { element ->
            element.toFoldersMenuItem(selectedFolder, onFolderClick)
        }

        // Spacers are added only before non-empty groups. For example, with no binders and two
        // folders, the list gets one spacer and then the two folders.
        if (it.binders.isNotEmpty()) {
            item {
                DialogItemsTitleDivider()
            }
            items(it.binders) { element ->
                element.toFoldersMenuItem(selectedFolder, onFolderClick, isLast = true)
            }
        }

        if (it.folders.isNotEmpty()) {
            item {
                DialogItemsTitleDivider()
            }
            items(it.folders) { element ->
                element.toFoldersMenuItem(selectedFolder, onFolderClick)
            }
        }
    }
}

@Composable
private fun TargetFolder.toFoldersMenuItem(
    selectedFolder: TargetFolder?,
    onFolderClick: (TargetFolder) -> Unit,
    isLast: Boolean = false
) = FoldersMenuItem(
    folderId = this.id,
    folderName = resolveFolderName(this),
    isPinned = isLast,
    isSelected = selectedFolder == this,
    onClick = { onFolderClick(this) }
)

@Composable
private fun DialogItemsTitle(itemsToMoveCount: Int, sourceFolderName: String) {
    Text(
        text = pluralStringResource(R.plurals.dialog_move_description, itemsToMoveCount, sourceFolderName),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.bodyLarge
    )
}

@Composable
private fun DialogItemsTitleDivider() {
    Spacer8()
}
