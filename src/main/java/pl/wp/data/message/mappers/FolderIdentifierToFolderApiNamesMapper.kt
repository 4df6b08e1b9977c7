/*
 * Gives the folder name the API expects for each FolderIdentifier. The when has no else branch, so
 * it compiles only while it covers every identifier. Adding a constant to any of these identifier
 * families therefore means adding a branch here. Main folders and binders carry a "classic." or
 * "simplified." prefix, while system folders and user folders use bare names.
 */
package pl.wp.data.message.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

class FolderIdentifierToFolderApiNamesMapper : BaseMapper<FolderIdentifier, String>() {
    override fun map(data: FolderIdentifier): String =
        when (data) {
            // RECEIVED is the classic main folder, so it resolves to "classic.main", while
            // SIMPLIFIED_MAIN resolves to "simplified.main".
            MainFolderIdentifier.RECEIVED -> MAIN_FOLDER_ENDPOINT
            MainFolderIdentifier.SIMPLIFIED_MAIN -> SIMPLIFIED_MAIN_FOLDER_ENDPOINT

            // System folders have no prefix, and the names do not always match the constant names;
            // for example, DRAFT gives "drafts".
            SystemFolderIdentifier.SENT -> SENT_FOLDER_ENDPOINT
            SystemFolderIdentifier.DRAFT -> DRAFT_FOLDER_ENDPOINT
            SystemFolderIdentifier.ARCHIVE -> ARCHIVE_FOLDER_ENDPOINT
            SystemFolderIdentifier.IMPORTANT -> IMPORTANT_FOLDER_ENDPOINT
            SystemFolderIdentifier.TRASH -> TRASH_FOLDER_ENDPOINT
            SystemFolderIdentifier.SPAM -> SPAM_FOLDER_ENDPOINT

            // OTHER is the only simplified binder and resolves to "simplified.other".
            SimplifiedBinderIdentifier.OTHER -> REMAINING_SIMPLIFIED_BINDER_ENDPOINT

            ClassicBinderIdentifier.GAMING -> GAMING_BINDER_ENDPOINT
            ClassicBinderIdentifier.SCHOOL -> SCHOOL_BINDER_ENDPOINT
            ClassicBinderIdentifier.PRESCRIPTIONS -> PRESCRIPTIONS_BINDER_ENDPOINT
            ClassicBinderIdentifier.BOOKING -> BOOKING_BINDER_ENDPOINT
            ClassicBinderIdentifier.MONEY -> MONEY_BINDER_ENDPOINT
            ClassicBinderIdentifier.SHOPPING -> SHOPPING_BINDER_ENDPOINT
            ClassicBinderIdentifier.NOTIFICATIONS -> NOTIFICATIONS_BINDER_ENDPOINT
            ClassicBinderIdentifier.SOCIAL -> SOCIAL_BINDER_ENDPOINT
            ClassicBinderIdentifier.NEWSLETTERS -> NEWSLETTERS_BINDER_ENDPOINT
            ClassicBinderIdentifier.PROMOTIONS -> PROMOTIONS_BINDER_ENDPOINT

            is UserFolderIdentifier -> USER_FOLDER_ENDPOINT
        }

    /**
     * The names are private to this mapper, so callers get them only through map.
     */
    private companion object {
        const val MAIN_FOLDER_ENDPOINT = "classic.main"
        const val SIMPLIFIED_MAIN_FOLDER_ENDPOINT = "simplified.main"
        const val SENT_FOLDER_ENDPOINT = "sent"
        const val DRAFT_FOLDER_ENDPOINT = "drafts"
        const val ARCHIVE_FOLDER_ENDPOINT = "archive"
        /**
         * IMPORTANT is sent as "starred", not as "important".
         */
        const val IMPORTANT_FOLDER_ENDPOINT = "starred"
        const val TRASH_FOLDER_ENDPOINT = "trash"
        const val SPAM_FOLDER_ENDPOINT = "spam"
        const val REMAINING_SIMPLIFIED_BINDER_ENDPOINT = "simplified.other"
        const val GAMING_BINDER_ENDPOINT = "classic.gaming"
        const val SCHOOL_BINDER_ENDPOINT = "classic.school"
        /**
         * PRESCRIPTIONS is sent as "classic.eprescriptions", with the extra "e".
         */
        const val PRESCRIPTIONS_BINDER_ENDPOINT = "classic.eprescriptions"
        const val BOOKING_BINDER_ENDPOINT = "classic.bookings"
        const val MONEY_BINDER_ENDPOINT = "classic.money"
        const val SHOPPING_BINDER_ENDPOINT = "classic.shopping"
        const val NOTIFICATIONS_BINDER_ENDPOINT = "classic.notifications"
        const val SOCIAL_BINDER_ENDPOINT = "classic.social"
        /**
         * NEWSLETTERS uses the singular "classic.newsletter".
         */
        const val NEWSLETTERS_BINDER_ENDPOINT = "classic.newsletter"
        /**
         * PROMOTIONS is sent as "classic.commerce".
         */
        const val PROMOTIONS_BINDER_ENDPOINT = "classic.commerce"
        const val USER_FOLDER_ENDPOINT = "user"
    }
}
