/*
 * Describes FoldersState.selectedFolderId as a property reference object. get casts its receiver
 * to FoldersState, so any other receiver throws ClassCastException.
 */
package pl.wp.pocztao2.ui.fragment

import kotlin.jvm.internal.PropertyReference1Impl

import pl.wp.ui_shared.folders.FoldersState

private object SelectedFolderIdProperty : PropertyReference1Impl(FoldersState::class.java,
    "selectedFolderId",
    "getSelectedFolderId()Lpl/wp/ui_shared/folders/FolderId;",
    0) {
    override fun get(receiver: Any?): Any? = (receiver as FoldersState).selectedFolderId
}
