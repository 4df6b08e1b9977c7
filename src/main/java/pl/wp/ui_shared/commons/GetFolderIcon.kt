/*
 * Maps a folder id to an icon resource id: the kind of folder picks a table of icon variants, then
 * selectVariant picks the selected or unselected entry from it.
 */
package pl.wp.ui_shared.commons

import pl.wp.ui_shared.data.selectVariant
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.BinderFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId

fun getFolderIcon(
    folderId: FolderId,
    isSelected: Boolean,
    isExternalFolder: Boolean = false
): Int {
    // User folders always get a table, chosen by whether the folder is external; the other kinds
    // look up their own table, and that lookup may yield null.
    val iconVariants = when (folderId) {
        is SystemFolderId -> systemFolderIcons[folderId]
        is BinderFolderId -> classicBinderIcons[folderId]
        is UserFolderId -> if (isExternalFolder) externalFolderIcons else userFolderIcons
        is MainFolderId -> mainFolderIcons[folderId]
        is AppOnlyFolderId -> outboxIcons[folderId]
    }

    // A missing table falls back to the user folder icons.
    return if (iconVariants != null) {
        iconVariants.selectVariant(isSelected)
    } else {
        userFolderIcons.selectVariant(isSelected)
    }
}
