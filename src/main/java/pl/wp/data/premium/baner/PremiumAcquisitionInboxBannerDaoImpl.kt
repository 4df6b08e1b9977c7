/*
 * Serves inbox premium-acquisition banner data from three sources. The banner config is read from
 * a remote-config feature and mapped to PremiumAcquisitionInboxBannerConfig. Per-user banner
 * placements are saved to, observed from and deleted in a local repository. A single timestamp is
 * kept in a separate rejection repository.
 */
package pl.wp.data.premium.baner

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.premium.baner.local.PremiumAcquisitionInboxBannerLocalRepository
import pl.wp.data.premium.baner.local.PremiumAcquisitionInboxBannerRejectionLocalRepository
import pl.wp.data.premium.baner.local.mappers.CreateInboxPremiumAcquisitionBanner
import pl.wp.data.premium.baner.local.mappers.InboxPremiumAcquisitionBannerToEntityMapper
import pl.wp.domain.data.PremiumAcquisitionInboxBannerDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.payments.acquisition.PremiumAcquisitionInboxBannerFeature

class PremiumAcquisitionInboxBannerDaoImpl(
    private val localRepository: PremiumAcquisitionInboxBannerLocalRepository,
    private val remoteConfig: RemoteConfig,
    private val featureToConfigMapper: InboxPremiumAcquisitionFeatureToConfigMapper,
    private val createInboxPremiumAcquisitionBanner: CreateInboxPremiumAcquisitionBanner,
    private val inboxAcquisitionBannerToEntityMapper: InboxPremiumAcquisitionBannerToEntityMapper,
    private val rejectionLocalRepository: PremiumAcquisitionInboxBannerRejectionLocalRepository,
) : PremiumAcquisitionInboxBannerDao {

    /**
     * Wraps the stored rejection timestamp in TimestampMillis, so a stored 1000 gives
     * TimestampMillis(1000); returns null when nothing is stored.
     */
    override suspend fun clearBanners(): TimestampMillis? =
        rejectionLocalRepository.getTimestamp()?.let { TimestampMillis(it) }

    /**
     * Each call reads the feature from remote config again, and any requireNotNull check in the
     * mapper applies to fields the feature lacks.
     */
    override suspend fun getBanners(): PremiumAcquisitionInboxBannerConfig =
        featureToConfigMapper.map(remoteConfig.getFeature(PremiumAcquisitionInboxBannerFeature::class))

    /**
     * Emits null while the repository emits no record for this email; otherwise each emitted
     * record is mapped to a placement.
     */
    override fun observeBanner(userEmail: String): Flow<PremiumAcquisitionInboxBannerPlacement?> =
        localRepository.observeByUserEmail(userEmail).map { it?.let(inboxAcquisitionBannerToEntityMapper::map) }

    override suspend fun deleteBanner(userEmail: String) {
        localRepository.deleteByUserEmail(userEmail)
    }

    /**
     * Only writes the rejection timestamp that clearBanners reads back; localRepository is not
     * touched here.
     */
    override suspend fun deleteBannersOlderThan(timestamp: Long) {
        rejectionLocalRepository.setTimestamp(timestamp)
    }

    /**
     * Unwraps both TimestampMillis values to raw millis before the stored record is built from
     * them.
     */
    override suspend fun insertBanner(userEmail: String, banner: PremiumAcquisitionInboxBannerPlacement) {
        localRepository.saveBanner(
            createInboxPremiumAcquisitionBanner.create(
                userEmail = userEmail,
                messageFolder = banner.messageFolder,
                messageTimestampMillis = banner.messageTimestamp.value,
                creationTimestampMillis = banner.creationTimestamp.value
            )
        )
    }
}
