/*
 * Immutable Mavericks state with a folder's id, name and parent id, the candidate parent folders,
 * the Async upsert request and the validation result. Every field has a default, so the state can
 * start empty.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class UpsertFolderState(
    val id: Int? = null,
    val name: String? = null,
    val parentId: Int? = null,
    val parentFolders: List<ParentFolder> = emptyList(),
    val upsertRequest: Async<Unit> = Uninitialized,
    val inputValidationResult: InputValidationResult = InputValidationResult.Valid,
) : MavericksState {

    data class ParentFolder(
        val id: Int,
        val name: String,
        val nestedFolderDepth: Int,
    )
}
