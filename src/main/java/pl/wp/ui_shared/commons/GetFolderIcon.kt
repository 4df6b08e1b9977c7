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
    // System, binder, main and outbox ids look up their icons in a map, so they can come back
    // null; user folders always get a whole icon set.
    val iconVariants = when (folderId) {
        is SystemFolderId -> getSystemFolderIcons()[folderId]
        is BinderFolderId -> getClassicBinderIcons()[folderId]
        is UserFolderId -> if (isExternalFolder) getExternalFolderIcons() else getUserFolderIcons()
        is MainFolderId -> getMainFolderIcons()[folderId]
        is AppOnlyFolderId -> getOutboxIcons()[folderId]
    }

    // Any folder id missing from its map falls back to the user folder icons, so every id still
    // gets an icon.
    return if (iconVariants != null) {
        selectVariant(iconVariants, isSelected)
    } else {
        selectVariant(getUserFolderIcons(), isSelected)
    }
}
