/*
 * Maps folder and binder domain types to display names. getFolderName dispatches on the Folder
 * subtype. User folders return their stored name, and binder, main and system folders map their
 * identifier to a string resource that is resolved through the context. getTypedFolderName adds
 * the outbox on top of regular folders. The DialogFolder helpers read the identifier and the
 * external user folder flag of items shown in the folder picker.
 */
package pl.wp.pocztao2.utils.folder

import android.content.Context
import pl.wp.domain.data.model.BinderIdentifier
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.domain.folder.OutboxFolder
import pl.wp.pocztao2.domain.folder.RegularFolder
import pl.wp.pocztao2.domain.folder.TypedFolder
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogFolder

fun BinderIdentifier.getBinderName(
    context: Context,
): String {
    // The when is used as a value and has no else, so it compiles only while every
    // BinderIdentifier value is mapped. Constants from both ClassicBinderIdentifier and
    // SimplifiedBinderIdentifier appear in it.
    val stringIdentifier = when (this) {
        ClassicBinderIdentifier.PROMOTIONS -> R.string.binder_promotions_name
        ClassicBinderIdentifier.NEWSLETTERS -> R.string.binder_newsletters_name
        ClassicBinderIdentifier.SOCIAL -> R.string.binder_social_name
        ClassicBinderIdentifier.NOTIFICATIONS -> R.string.binder_notifications_name
        ClassicBinderIdentifier.SHOPPING -> R.string.binder_shopping_name
        ClassicBinderIdentifier.MONEY -> R.string.binder_money_name
        ClassicBinderIdentifier.BOOKING -> R.string.binder_booking_name
        ClassicBinderIdentifier.PRESCRIPTIONS -> R.string.binder_prescriptions_name
        ClassicBinderIdentifier.SCHOOL -> R.string.binder_school_name
        ClassicBinderIdentifier.GAMING -> R.string.binder_gaming_name
        SimplifiedBinderIdentifier.OTHER -> R.string.binder_other_name
    }
    return context.getString(stringIdentifier)
}

fun Folder.BinderFolder.getBinderFolderName(context: Context): String =
    id.getBinderName(context)

fun Folder.MainFolder.getMainFolderName(
    context: Context,
): String = id.getMainIdentifierName(context)

fun MainFolderIdentifier.getMainIdentifierName(
    context: Context,
): String {
    // Also exhaustive without an else, so any new MainFolderIdentifier value needs a resource
    // here.
    val stringIdentifier =
        when (this) {
            MainFolderIdentifier.RECEIVED -> R.string.folder_received_name
            MainFolderIdentifier.SIMPLIFIED_MAIN -> R.string.binder_main_name
        }
    return context.getString(stringIdentifier)
}

/**
 * A UserFolder returns its own name with no resource lookup, so only the other subtypes are
 * localized.
 */
fun Folder.getFolderName(context: Context): String =
    when (this) {
        is Folder.UserFolder -> name
        is Folder.BinderFolder -> getBinderFolderName(context)
        is Folder.MainFolder -> getMainFolderName(context)
        is Folder.SystemFolder -> getSystemFolderName(context)
    }

fun TypedFolder.getTypedFolderName(
    context: Context,
): String =
    when (this) {
        is OutboxFolder -> context.getString(R.string.folder_outbox_name)
        is RegularFolder -> folder.getFolderName(context)
    }


fun DialogFolder.getFolderIdentifier(): FolderIdentifier? {
    // Copied into a local so that the is check can smart-cast it. Ids that are not a
    // RegularFolderId yield null.
    val identifier = id
    return if (identifier is RegularFolderId) {
        identifier.identifier
    } else {
        null
    }
}

fun Folder.SystemFolder.getSystemFolderName(
    context: Context,
): String {
    // Each SystemFolderIdentifier value maps to its own resource, and a value with no entry here
    // fails compilation.
    val stringIdentifier =
        when (id) {
            SystemFolderIdentifier.ARCHIVE -> R.string.folder_archive_name
            SystemFolderIdentifier.SENT -> R.string.folder_sent_name

            SystemFolderIdentifier.TRASH -> R.string.folder_trash_name
            SystemFolderIdentifier.DRAFT -> R.string.folder_draft_name
            SystemFolderIdentifier.SPAM -> R.string.folder_spam_name
            SystemFolderIdentifier.IMPORTANT -> R.string.folder_important_name
        }
    return context.getString(stringIdentifier)
}

fun DialogFolder.isUserFolder(): Boolean {
    // True only for the UserFolder subtype with isExternalFolder set; every other DialogFolder
    // gives false.
    return this is DialogFolder.UserFolder && isExternalFolder
}
