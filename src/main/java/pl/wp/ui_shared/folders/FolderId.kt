/*
 * Serializable sealed root of folder ids, passed through navigation as FolderIdArg.
 */
package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable
import pl.wp.navigation.data.FolderIdArg

@Serializable
sealed interface FolderId : FolderIdArg
