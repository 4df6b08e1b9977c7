/*
 * Serializable sealed subtype of FolderId for binder folder ids.
 */
package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

@Serializable
sealed interface BinderFolderId : FolderId
