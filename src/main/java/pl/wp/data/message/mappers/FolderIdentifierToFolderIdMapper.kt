/*
 * Gives the numeric folder id for each FolderIdentifier, using the same numbers that
 * FolderIdToFolderIdentifierMapper sorts into families. The mapping is not one to one: both main
 * identifiers share id 1. The when has no else branch, so any new identifier needs a number here.
 */
package pl.wp.data.message.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

class FolderIdentifierToFolderIdMapper : BaseMapper<FolderIdentifier, Int>() {
    override fun map(data: FolderIdentifier): Int =
        when (data) {
            // RECEIVED and SIMPLIFIED_MAIN share id 1, so the id alone cannot tell them apart.
            MainFolderIdentifier.RECEIVED,
            MainFolderIdentifier.SIMPLIFIED_MAIN,
            -> 1
            SystemFolderIdentifier.SENT -> 2
            SystemFolderIdentifier.TRASH -> 3
            SystemFolderIdentifier.DRAFT -> 4
            SystemFolderIdentifier.SPAM -> 5
            SystemFolderIdentifier.IMPORTANT -> 155
            // ARCHIVE takes id 0, which the reverse mapper treats as a system folder.
            SystemFolderIdentifier.ARCHIVE -> 0
            // User folder ids are offset past the reserved system and binder ids
            is UserFolderIdentifier -> data.value.toInt().plus(156)

            ClassicBinderIdentifier.GAMING -> 144
            ClassicBinderIdentifier.SCHOOL -> 145
            ClassicBinderIdentifier.PRESCRIPTIONS -> 146
            ClassicBinderIdentifier.SHOPPING -> 147
            ClassicBinderIdentifier.NOTIFICATIONS -> 148
            ClassicBinderIdentifier.BOOKING -> 149
            ClassicBinderIdentifier.MONEY -> 150

            // 151 is skipped; PROMOTIONS starts the second run of classic binder ids at 152.
            ClassicBinderIdentifier.PROMOTIONS -> 152
            ClassicBinderIdentifier.SOCIAL -> 153
            ClassicBinderIdentifier.NEWSLETTERS -> 154

            // 93 matches the simplified binder branch of the reverse mapper.
            SimplifiedBinderIdentifier.OTHER -> 93
        }
}
