/*
 * Shows a select field with the chosen parent folder's name and a dropdown that lists
 * parentFolders through FolderChooser. Both parts share one local expanded flag that survives
 * recomposition. Clicking the field toggles it, the menu's collapse callback flips it, and
 * choosing a folder or pressing back closes it. The selection is not stored here: it goes up
 * through onParentFolderChosen and comes back as selectedFolderId.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.wp.ui_shared.R
import pl.wp.ui_shared.components.desing_system.dropdown_menu.AppDropdownMenu
import pl.wp.ui_shared.components.desing_system.forms.select.AppSelect
import pl.wp.ui_shared.components.desing_system.forms.select.AppSelectColors

@Composable
fun ParentFolder(
    modifier: Modifier = Modifier,
    selectedFolderId: Int?,
    dropdownWidth: Int,
    accentColor: Color,
    parentFolders: List<UpsertFolderState.ParentFolder>,
    onClick: () -> Unit,
    onParentFolderChosen: (UpsertFolderState.ParentFolder?) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // Back is intercepted only while the menu is open, so at other times back presses reach other
    // handlers.
    BackHandler(enabled = expanded) {
        expanded = false
    }

    // Name of the currently selected parent folder, recomputed when the selection or the folder list changes
    val selectedFolderLabel = remember(selectedFolderId, parentFolders) {
        parentFolders
            .firstOrNull { it.id == selectedFolderId }
            ?.name
    }

    AppSelect(
        modifier = modifier,
        label = stringResource(id = R.string.t0),
        value = selectedFolderLabel ?: stringResource(id = R.string.s0),
        colors = AppSelectColors.colors(backgroundColor = accentColor),
        expanded = expanded,
        onClick = {
            onClick()
            expanded = !expanded
        },
    )

    AppDropdownMenu(
        minWidth = dropdownWidth,
        expanded = expanded,
        onCollapse = { expanded = !expanded },
        maxHeight = 220,
    ) {
        // A choice is reported first, and then the menu closes.
        FolderChooser(
            chosenFolderId = selectedFolderId,
            folders = parentFolders,
            onFolderChosen = {
                onParentFolderChosen(it)
                expanded = false
            },
        )
    }
}
