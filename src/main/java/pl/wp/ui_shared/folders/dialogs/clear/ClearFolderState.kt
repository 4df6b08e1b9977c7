package pl.wp.ui_shared.folders.dialogs.clear

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import pl.wp.ui_shared.folders.FolderId

/**
 * clearRequest starts Uninitialized and holds the Async progress of the clear call.
 */
data class ClearFolderState(
    val id: FolderId,
    val clearRequest: Async<Unit> = Uninitialized
) : MavericksState {

    // Builds the initial state from the folder id passed as screen arguments.
    constructor(folderId: FolderId) : this(id = folderId)

    /**
     * Failures stored in clearRequest; cause keeps the original exception.
     */
    sealed class ClearError(cause: Throwable) : Exception(cause) {
        class NoConnection(cause: Throwable) : ClearError(cause)
        class Unknown(cause: Throwable) : ClearError(cause)
    }
}
