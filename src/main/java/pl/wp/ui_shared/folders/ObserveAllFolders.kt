/*
 * Supplies the current folders as a flow on each call.
 */
package pl.wp.ui_shared.folders

import kotlinx.coroutines.flow.Flow

fun interface ObserveAllFolders {
    operator fun invoke(): Flow<FoldersState.Folders>
}
