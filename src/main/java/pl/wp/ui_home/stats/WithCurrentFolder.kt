/*
 * Gives each listing event a fixed analytics label for the folder it fired in. analyticsName
 * compares the folder id against known main, app-only, classic binder, simplified binder and
 * system ids, then falls back to a type check for user folders, where isExternalFolder splits
 * external folders from ordinary ones.
 */
package pl.wp.ui_home.stats

import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.ClassicBinderId
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.SimplifiedBinderId
import pl.wp.ui_shared.folders.SystemFolderId
import pl.wp.ui_shared.folders.UserFolderId

abstract class WithCurrentFolder(val currentFolder: FoldersState.Folder?) {

    internal val analyticsName: String
        get() = when (currentFolder?.id) {
            MainFolderId.RECEIVED -> "ClassicMain"
            AppOnlyFolderId.OUTBOX -> "Outbox"
            ClassicBinderId.PROMOTIONS -> "ClassicCommerce"
            ClassicBinderId.NEWSLETTERS -> "ClassicNewsletters"
            ClassicBinderId.SOCIAL -> "ClassicSocial"
            ClassicBinderId.NOTIFICATIONS -> "ClassicNotifications"
            ClassicBinderId.SHOPPING -> "ClassicShopping"
            ClassicBinderId.MONEY -> "ClassicMoney"
            ClassicBinderId.BOOKING -> "ClassicBooking"
            ClassicBinderId.PRESCRIPTIONS -> "ClassicPrescriptions"
            ClassicBinderId.SCHOOL -> "ClassicSchool"
            ClassicBinderId.GAMING -> "ClassicGaming"
            SimplifiedBinderId.OTHER -> "SimplifiedOther"
            MainFolderId.SIMPLIFIED_MAIN -> "SimplifiedMain"
            SystemFolderId.ARCHIVE -> "SystemArchive"
            SystemFolderId.SENT -> "SystemSent"
            SystemFolderId.TRASH -> "SystemTrash"
            SystemFolderId.DRAFT -> "SystemDraft"
            SystemFolderId.SPAM -> "SystemSpam"
            SystemFolderId.IMPORTANT -> "SystemImportant"
            is UserFolderId -> if (isExternalFolder) "ExternalFolder" else "UserFolder"
            else -> "unknown"
        }

    internal val isExternalFolder: Boolean
        get() = (currentFolder as? FoldersState.UserFolder)?.isExternal == true
}
