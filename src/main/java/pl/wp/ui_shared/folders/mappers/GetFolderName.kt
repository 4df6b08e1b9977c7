/*
 * Turns folder state into display names: user and child user folders keep their own name, while
 * binder, main, system and outbox folders map their id enum to a string resource. The composable
 * getName reads Resources from LocalContext and hands them to the per-id functions, which can also
 * be called outside composition with any Resources instance.
 */
package pl.wp.ui_shared.folders.mappers

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import pl.wp.ui_shared.R
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.BinderFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId

/**
 * Composable only because it reads LocalContext; the when has no else branch, so it compiles only
 * while every Folder subtype is listed here.
 */
@Composable
fun FoldersState.Folder.getName() =
    when (this) {
        is FoldersState.UserFolder -> name
        is FoldersState.ChildUserFolder -> name
        is FoldersState.BinderFolder -> id.getBinderFolderName(LocalContext.current.resources)
        is FoldersState.MainFolder -> id.getMainFolderName(LocalContext.current.resources)
        is FoldersState.SystemFolder -> id.getSystemFolderName(LocalContext.current.resources)
        is FoldersState.OutboxFolder -> id.getAppOnlyFolderName(LocalContext.current.resources)
    }

/**
 * Each enum value picks exactly one string id; adding a SystemFolderId value breaks compilation
 * until it gets a branch here.
 */
fun SystemFolderId.getSystemFolderName(resources: Resources): String = resources.getString(
    when (this) {
        SystemFolderId.ARCHIVE -> R.string.folder_archive
        SystemFolderId.SENT -> R.string.folder_sent
        SystemFolderId.TRASH -> R.string.folder_trash
        SystemFolderId.DRAFT -> R.string.folder_drafts
        SystemFolderId.SPAM -> R.string.folder_spam
        SystemFolderId.IMPORTANT -> R.string.folder_important
    },
)

fun AppOnlyFolderId.getAppOnlyFolderName(resources: Resources): String = resources.getString(
    when (this) {
        AppOnlyFolderId.OUTBOX -> R.string.folder_outbox
    },
)

fun MainFolderId.getMainFolderName(resources: Resources): String = resources.getString(
    when (this) {
        MainFolderId.RECEIVED -> R.string.folder_main
        MainFolderId.SIMPLIFIED_MAIN -> R.string.folder_simplified_main
    },
)

/**
 * The branches mix ClassicBinderId and SimplifiedBinderId values; with no else branch, together
 * they must cover every BinderFolderId.
 */
fun BinderFolderId.getBinderFolderName(resources: Resources): String = resources.getString(
    when (this) {
        ClassicBinderId.PROMOTIONS -> R.string.binder_promotions
        ClassicBinderId.NEWSLETTERS -> R.string.binder_newsletters
        ClassicBinderId.SOCIAL -> R.string.binder_social
        ClassicBinderId.NOTIFICATIONS -> R.string.binder_notifications
        ClassicBinderId.SHOPPING -> R.string.binder_shopping
        ClassicBinderId.MONEY -> R.string.binder_money
        ClassicBinderId.BOOKING -> R.string.binder_booking
        ClassicBinderId.PRESCRIPTIONS -> R.string.binder_prescriptions
        ClassicBinderId.SCHOOL -> R.string.binder_school
        ClassicBinderId.GAMING -> R.string.binder_gaming
        SimplifiedBinderId.OTHER -> R.string.binder_other
    },
)
