/*
 * Turns a domain premium acquisition inbox banner into the home screen's banner state, wrapping
 * the raw timestamp value in Millis and resolving the folder the banner shows in through the
 * shared folder identifier mapper.
 */
package pl.wp.ui_home.mappers

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner
import pl.wp.ui_home.AcquisitionState
import pl.wp.ui_shared.commons.Millis
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper

internal class AcquisitionPremiumBannerEntityToStateMapper(
    private val folderIdentifierToIdMapper: FolderIdentifierToIdMapper,
) : BaseMapper<PremiumAcquisitionInboxBanner, AcquisitionState.PremiumInboxBanner>() {

    /**
     * Message and button text pass through unchanged.
     */
    override fun map(data: PremiumAcquisitionInboxBanner): AcquisitionState.PremiumInboxBanner =
        AcquisitionState.PremiumInboxBanner(
            timestamp = Millis(data.timestampMillis.value),
            folderId = folderIdentifierToIdMapper.map(data.visibleInFolder),
            message = data.message,
            buttonText = data.buttonText
        )
}
