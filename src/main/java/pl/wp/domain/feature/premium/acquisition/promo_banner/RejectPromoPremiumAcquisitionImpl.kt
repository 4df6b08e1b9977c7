/*
 * Records a rejection of the promo premium acquisition by storing the current clock time in the
 * DAO. The promo acquisition stream reads that time to hold the panel back until its reappearance
 * delay has passed.
 */
package pl.wp.domain.feature.premium.acquisition.promo_banner

import javax.inject.Inject
import pl.wp.domain.data.PromoPremiumAcquisitionDao
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.promo.RejectPromoPremiumAcquisition

internal class RejectPromoPremiumAcquisitionImpl @Inject constructor(
    private val promoPremiumAcquisitionDao: PromoPremiumAcquisitionDao,
    private val clock: Clock,
) : RejectPromoPremiumAcquisition {

    override suspend operator fun invoke() {
        promoPremiumAcquisitionDao.setRejectedTime(TimestampMillis(clock.currentTimeMillis()))
    }
}
