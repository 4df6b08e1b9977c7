/*
 * Maps folder ids and composer contexts to screen-name strings for statistics; both functions
 * return an empty string when no case matches, including null input.
 */
package pl.wp.pocztao2.statistics

import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext

object Stats {

    object Events {
        @JvmStatic
        fun folderScreenName(folderId: TypedFolderId): String {
            // Any folder id that is not a RegularFolderId gives a null identifier, which matches
            // no branch and returns an empty string.
            val identifier = (folderId as? RegularFolderId)?.identifier
            // Listed main and binder identifiers map to fixed names, while every user folder
            // shares v_Listing_folder, so separate user folders are not told apart.
            return when (identifier) {
                MainFolderIdentifier.RECEIVED -> "v_Listing_inbox"
                ClassicBinderIdentifier.BOOKING -> "v_Listing_segregator_rezerwacje"
                ClassicBinderIdentifier.NOTIFICATIONS -> "v_Listing_segregator_powiadomienia"
                ClassicBinderIdentifier.NEWSLETTERS -> "v_Listing_segregator_newslettery"
                ClassicBinderIdentifier.MONEY -> "v_Listing_segregator_pieniadze"
                ClassicBinderIdentifier.SOCIAL -> "v_Listing_segregator_spolecznosci"
                ClassicBinderIdentifier.SCHOOL -> "v_Listing_segregator_szkola"
                ClassicBinderIdentifier.GAMING -> "v_Listing_segregator_gaming"
                ClassicBinderIdentifier.PROMOTIONS -> "v_Listing_segregator_oferty"
                ClassicBinderIdentifier.SHOPPING -> "v_Listing_segregator_zakupy"
                ClassicBinderIdentifier.PRESCRIPTIONS -> "v_Listing_segregator_erecepty"
                is UserFolderIdentifier -> "v_Listing_folder"
                else -> ""
            }
        }

        @JvmStatic
        fun draftEditScreenName(draftEditContext: DraftEditContext?): String = when (draftEditContext) {
            DraftEditContext.NEW_EMPTY_DRAFT ->
                "v_Composer_nowa"
            // Reply and reply-to-all report the same screen name.
            DraftEditContext.NEW_DRAFT_AS_A_REPLY, DraftEditContext.NEW_DRAFT_AS_A_REPLY_TO_ALL ->
                "v_Composer_odp"
            DraftEditContext.NEW_DRAFT_AS_MESSAGE_FORWARD ->
                "v_Composer_fwd"
            DraftEditContext.EDIT_EXISTING_DRAFT ->
                "v_Composer_draft"
            else ->
                ""
        }
    }
}
