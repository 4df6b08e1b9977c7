/*
 * Builds the Realm DTO for an inbox premium acquisition banner from a domain folder identifier, a
 * user email and two millisecond timestamps. create hands the folder to mapFolderIdentifier
 * together with two builders. Fixed folders become a FolderIdentifierDto constant and go to
 * createFromFolderDto, while user folders pass their numeric id to createFromUserFolder. The
 * folder pairings here must match those in InboxPremiumAcquisitionBannerToEntityMapper, which
 * reverses this mapping when the DTO is read back.
 */
package pl.wp.data.premium.baner.local.mappers

import pl.wp.data.premium.baner.local.InboxPremiumAcquisitionBannerLocalDto
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

class CreateInboxPremiumAcquisitionBanner {

    /**
     * Both timestamps are stored as given; nothing is read from a clock here, so the caller
     * decides the creation time.
     */
    fun create(
        userEmail: String,
        messageFolder: FolderIdentifier,
        messageTimestampMillis: Long,
        creationTimestampMillis: Long,
    ): InboxPremiumAcquisitionBannerLocalDto = messageFolder.mapFolderIdentifier(
        mapFolder = { createFromFolderDto(userEmail, messageTimestampMillis, creationTimestampMillis, it) },
        mapUserFolder = { createFromUserFolder(userEmail, messageTimestampMillis, creationTimestampMillis, it) },
    )

    /**
     * Only classifies the folder and picks a builder, keeping DTO construction out of the when.
     * With no else branch, a folder identifier added later must get a case here before this
     * compiles.
     */
    private fun FolderIdentifier.mapFolderIdentifier(
        mapFolder: (InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto) -> InboxPremiumAcquisitionBannerLocalDto,
        mapUserFolder: (Int) -> InboxPremiumAcquisitionBannerLocalDto,
    ): InboxPremiumAcquisitionBannerLocalDto = when (this) {
        MainFolderIdentifier.RECEIVED -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.RECEIVED)
        // The stored constant is named MAIN but stands for SIMPLIFIED_MAIN; the entity mapper
        // turns MAIN back into SIMPLIFIED_MAIN.
        MainFolderIdentifier.SIMPLIFIED_MAIN -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.MAIN)
        SimplifiedBinderIdentifier.OTHER -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.OTHER)
        ClassicBinderIdentifier.PROMOTIONS -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.PROMOTIONS)
        ClassicBinderIdentifier.NEWSLETTERS -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.NEWSLETTERS)
        ClassicBinderIdentifier.SOCIAL -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SOCIAL)
        ClassicBinderIdentifier.NOTIFICATIONS -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.NOTIFICATIONS)
        ClassicBinderIdentifier.SHOPPING -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SHOPPING)
        ClassicBinderIdentifier.MONEY -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.MONEY)
        ClassicBinderIdentifier.BOOKING -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.BOOKING)
        ClassicBinderIdentifier.PRESCRIPTIONS -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.PRESCRIPTIONS)
        ClassicBinderIdentifier.SCHOOL -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SCHOOL)
        ClassicBinderIdentifier.GAMING -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.GAMING)
        SystemFolderIdentifier.ARCHIVE -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.ARCHIVE)
        SystemFolderIdentifier.SENT -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SENT)
        SystemFolderIdentifier.TRASH -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.TRASH)
        SystemFolderIdentifier.DRAFT -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.DRAFT)
        SystemFolderIdentifier.SPAM -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SPAM)
        SystemFolderIdentifier.IMPORTANT -> mapFolder(InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.IMPORTANT)
        is UserFolderIdentifier -> mapUserFolder(value.toInt())
    }

    private companion object {
        /**
         * Leaves userFolderId to the DTO's default; the entity mapper never reads it for a
         * non-USER folder.
         */
        private fun createFromFolderDto(
            userEmail: String,
            messageTimestampMillis: Long,
            creationTimestampMillis: Long,
            folderIdentifierDto: InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto,
        ): InboxPremiumAcquisitionBannerLocalDto = InboxPremiumAcquisitionBannerLocalDto(
            folderIdentifierDto = folderIdentifierDto,
            userEmail = userEmail,
            messageTimestampMillis = messageTimestampMillis,
            creationTimestampMillis = creationTimestampMillis,
        )

        /**
         * Leaves folderIdentifierDto to the DTO's default and stores only the id; the entity
         * mapper reads userFolderId only when folderIdentifierDto is USER. The id arrives through
         * UInt.toInt, so 3_000_000_000 is stored as -1_294_967_296 and the mapper's toUInt
         * restores it.
         */
        private fun createFromUserFolder(
            userEmail: String,
            messageTimestampMillis: Long,
            creationTimestampMillis: Long,
            userFolderId: Int,
        ): InboxPremiumAcquisitionBannerLocalDto = InboxPremiumAcquisitionBannerLocalDto(
            userFolderId = userFolderId,
            userEmail = userEmail,
            messageTimestampMillis = messageTimestampMillis,
            creationTimestampMillis = creationTimestampMillis,
        )
    }
}
