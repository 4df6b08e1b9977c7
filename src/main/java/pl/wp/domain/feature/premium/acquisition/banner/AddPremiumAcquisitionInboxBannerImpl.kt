/*
 * Decides, each time a conversation is handled, whether to store a new premium acquisition banner
 * placement for the logged user. It first gets the config from GetPremiumAcquisitionIfAllowed and
 * stops if none comes back. Otherwise it reads the rejection time returned by clearBanners and the
 * user's last stored placement. Only mailing conversations go through the checks, which combine a
 * never-shown case, a cooldown and an in-memory attempt counter. If they pass, it inserts the
 * message folder, the incoming time and the current clock time.
 */
package pl.wp.domain.feature.premium.acquisition.banner

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.flow.first

import pl.wp.domain.data.PremiumAcquisitionInboxBannerDao
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerConfig
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBannerPlacement
import pl.wp.domain.feature.premium.acquisition.base.GetPremiumAcquisitionIfAllowed
import pl.wp.domain.feature.user.RequireLoggedUser
import pl.wp.domain.system.clock.Clock

class AddPremiumAcquisitionInboxBannerImpl(
    private val premiumAcquisitionInboxBannerDao: PremiumAcquisitionInboxBannerDao,
    private val clock: Clock,
    private val getPremiumAcquisitionIfAllowed: GetPremiumAcquisitionIfAllowed,
    private val requireLoggedUser: RequireLoggedUser
) : AddPremiumAcquisitionInboxBanner {

    /**
     * Per-instance count that is never reset here, so once it reaches the threshold every later
     * check also passes; with threshold 3, the third call is the first to pass.
     */
    private val attemptCounter = AtomicInteger()

    override suspend fun add(messageFolder: FolderIdentifier, conversationIsMailing: Boolean, conversationIncomingDate: Long) {
        val premiumAcquisition = getPremiumAcquisitionIfAllowed.observeAcquisition {
            premiumAcquisitionInboxBannerDao.getBanners()
        }.first()
        if (premiumAcquisition == null) return
        val userId = requireLoggedUser()
        // The value returned when clearing banners is used as the rejection time, and null means
        // no rejection is known.
        val rejectedTimestamp = premiumAcquisitionInboxBannerDao.clearBanners()?.value
        val previousLastBanner = premiumAcquisitionInboxBannerDao.observeBanner(userId).first()

        // The mailing test comes first, so non-mailing conversations never reach the eligibility
        // checks and never advance the counter.
        if (conversationIsMailing && isEligibleToShow(previousLastBanner, premiumAcquisition, rejectedTimestamp)) {
            premiumAcquisitionInboxBannerDao.insertBanner(
                userId,
                PremiumAcquisitionInboxBannerPlacement(
                    messageFolder = messageFolder,
                    messageTimestamp = TimestampMillis(conversationIncomingDate),
                    creationTimestamp = TimestampMillis(clock.currentTimeMillis())
                )
            )
        }
    }

    /**
     * The cooldown is checked before the count, so the counter only advances after a cooldown has
     * passed.
     */
    private fun isBannerEligible(
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?,
        rejectedTimestamp: Long?,
        premiumPromotion: PremiumAcquisitionInboxBannerConfig
    ) =
        isCooldownPassed(rejectedTimestamp, premiumPromotion, previousLastBanner) && isDisplayCountReached(premiumPromotion)

    private fun isDisplayCountReached(premiumPromotion: PremiumAcquisitionInboxBannerConfig) =
        attemptCounter.incrementAndGet() >= premiumPromotion.appearanceThreshold

    /**
     * For example, with now 10000, reappearance 3000 and appearance 2000 the limit is 5000, so a
     * banner created at 5000 or earlier counts as expired; no stored banner never counts.
     */
    private fun isPreviousBannerExpired(
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?,
        premiumPromotion: PremiumAcquisitionInboxBannerConfig
    ) = previousLastBanner != null &&
        (clock.currentTimeMillis() - premiumPromotion.reappearanceTimeMillis - premiumPromotion.appearanceTimeMillis >=
            previousLastBanner.creationTimestamp.value)

    private fun isNeverShownOrRejected(
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?,
        rejectedTimestamp: Long?
    ) = previousLastBanner == null && rejectedTimestamp == null

    private fun isNotShownAfterRejection(
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?,
        rejectedTimestamp: Long
    ) = previousLastBanner == null || previousLastBanner.creationTimestamp.value <= rejectedTimestamp

    private fun isCooldownPassed(
        rejectedTimestamp: Long?,
        premiumPromotion: PremiumAcquisitionInboxBannerConfig,
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?
    ) = isRejectedLongEnoughAgo(rejectedTimestamp, premiumPromotion, previousLastBanner) ||
        isPreviousBannerExpired(previousLastBanner, premiumPromotion)

    /**
     * For example, a rejection at 1000 with reappearance 3000 passes from time 4000 on, but only
     * if no banner was created after that rejection.
     */
    private fun isRejectedLongEnoughAgo(
        rejectedTimestamp: Long?,
        premiumPromotion: PremiumAcquisitionInboxBannerConfig,
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?
    ) =
        rejectedTimestamp != null &&
            rejectedTimestamp + premiumPromotion.reappearanceTimeMillis <= clock.currentTimeMillis() &&
            isNotShownAfterRejection(previousLastBanner, rejectedTimestamp)

    /**
     * With no stored banner and no rejection, the user qualifies at once and both the cooldown and
     * the counter are skipped.
     */
    private fun isEligibleToShow(
        previousLastBanner: PremiumAcquisitionInboxBannerPlacement?,
        premiumPromotion: PremiumAcquisitionInboxBannerConfig,
        rejectedTimestamp: Long?
    ) =
        isNeverShownOrRejected(previousLastBanner, rejectedTimestamp) ||
            isBannerEligible(previousLastBanner, rejectedTimestamp, premiumPromotion)
}
