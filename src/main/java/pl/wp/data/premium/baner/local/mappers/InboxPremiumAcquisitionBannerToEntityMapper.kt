/*
 * Turns a stored banner DTO back into the domain PremiumAcquisitionInboxBannerPlacement, reversing
 * CreateInboxPremiumAcquisitionBanner. map converts the stored folder with toFolderIdentifier and
 * wraps both millisecond timestamps in TimestampMillis without changing them. Fixed folders map
 * one-to-one from FolderIdentifierDto constants, while USER rebuilds a UserFolderIdentifier from
 * the separately stored id.
 */
package pl.wp.data.premium.baner.local.mappers

import pl.wp.data.premium.baner.local.InboxPremiumAcquisitionBannerLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.UserFolderIdentifier
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement

class InboxPremiumAcquisitionBannerToEntityMapper :
    BaseMapper<InboxPremiumAcquisitionBannerLocalDto, PremiumAcquisitionInboxBannerPlacement>() {

    /**
     * Covers every FolderIdentifierDto constant with no else branch, so a new stored constant
     * needs a case here. Each pairing must match the one CreateInboxPremiumAcquisitionBanner uses
     * when saving, or a banner comes back in a different folder than it was saved for.
     */
    private fun InboxPremiumAcquisitionBannerLocalDto.toFolderIdentifier(): FolderIdentifier =
        when (folderIdentifierDto) {
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.RECEIVED -> MainFolderIdentifier.RECEIVED
            // MAIN is the stored name for SIMPLIFIED_MAIN, not a separate folder.
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.MAIN -> MainFolderIdentifier.SIMPLIFIED_MAIN
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.OTHER -> SimplifiedBinderIdentifier.OTHER
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.PROMOTIONS -> ClassicBinderIdentifier.PROMOTIONS
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.NEWSLETTERS -> ClassicBinderIdentifier.NEWSLETTERS
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SOCIAL -> ClassicBinderIdentifier.SOCIAL
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.NOTIFICATIONS -> ClassicBinderIdentifier.NOTIFICATIONS
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SHOPPING -> ClassicBinderIdentifier.SHOPPING
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.MONEY -> ClassicBinderIdentifier.MONEY
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.BOOKING -> ClassicBinderIdentifier.BOOKING
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.PRESCRIPTIONS -> ClassicBinderIdentifier.PRESCRIPTIONS
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SCHOOL -> ClassicBinderIdentifier.SCHOOL
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.GAMING -> ClassicBinderIdentifier.GAMING
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.ARCHIVE -> SystemFolderIdentifier.ARCHIVE
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SENT -> SystemFolderIdentifier.SENT
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.TRASH -> SystemFolderIdentifier.TRASH
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.DRAFT -> SystemFolderIdentifier.DRAFT
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.SPAM -> SystemFolderIdentifier.SPAM
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.IMPORTANT -> SystemFolderIdentifier.IMPORTANT
            // Only this branch reads userFolderId, and it requires the id through
            // MappingRequirements.requireNotNull. toUInt undoes the toInt used when saving, so a
            // stored -1 becomes 4294967295.
            InboxPremiumAcquisitionBannerLocalDto.FolderIdentifierDto.USER -> UserFolderIdentifier(
                with(MappingRequirements) { userFolderId.requireNotNull() }.toUInt(),
            )
        }

    /**
     * The DTO's userEmail is not copied into the placement. Timestamps pass through unchanged, so
     * a stored 1_500 becomes TimestampMillis(1_500); only the folder is converted.
     */
    override fun map(data: InboxPremiumAcquisitionBannerLocalDto): PremiumAcquisitionInboxBannerPlacement {
        return PremiumAcquisitionInboxBannerPlacement(
            messageFolder = data.toFolderIdentifier(),
            messageTimestamp = TimestampMillis(data.messageTimestampMillis),
            creationTimestamp = TimestampMillis(data.creationTimestampMillis),
        )
    }
}
