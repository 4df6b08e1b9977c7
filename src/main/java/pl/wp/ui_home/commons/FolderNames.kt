/*
 * Turns folder data into the text the home screen shows: a move target's label and the unread
 * badge text. The label comes from the target's own name, or otherwise from the shared name mapper
 * for its kind of id. The composable overload only reads the resources from the current context
 * and hands them to the plain overload, which can also be called outside composition.
 */
package pl.wp.ui_home.commons

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import pl.wp.ui_home.HomeState
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.BinderFolderId
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId
import pl.wp.ui_shared.folders.mappers.getAppOnlyFolderName
import pl.wp.ui_shared.folders.mappers.getBinderFolderName
import pl.wp.ui_shared.folders.mappers.getMainFolderName
import pl.wp.ui_shared.folders.mappers.getSystemFolderName

/**
 * A move target's own name, or the name of its kind of folder.
 */
fun resolveFolderName(folder: HomeState.MoveRequest.TargetFolder, resources: Resources): String =
    folder.name ?: when (val id = folder.id) {
        is MainFolderId -> id.getMainFolderName(resources)
        is SystemFolderId -> id.getSystemFolderName(resources)
        is BinderFolderId -> id.getBinderFolderName(resources)
        is AppOnlyFolderId -> id.getAppOnlyFolderName(resources)
        is UserFolderId -> ""
    }

/**
 * Needs a composition to read LocalContext; code outside composition should pass Resources to the
 * plain overload.
 */
@Composable
fun resolveFolderName(folder: HomeState.MoveRequest.TargetFolder): String =
    resolveFolderName(folder, LocalContext.current.resources)

/**
 * The count shown beside a folder, none when nothing is unread.
 */
fun UInt.formatUnreadCount(): String? = takeIf { it > 0u }?.toString()
