/*
 * Supplies the selected folder id as a flow on each call.
 */
package pl.wp.ui_shared.folders

import kotlinx.coroutines.flow.Flow

fun interface ObserveSelectedFolder {
    operator fun invoke(): Flow<FolderId>
}
