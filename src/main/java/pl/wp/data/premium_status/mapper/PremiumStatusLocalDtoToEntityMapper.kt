/*
 * Turns a cached expiry into a domain premium status by comparing it with the clock's current
 * time.
 */
package pl.wp.data.premium_status.mapper

import pl.wp.data.premium_status.local.PremiumStatusLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.PremiumStatus
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.system.clock.Clock

internal class PremiumStatusLocalDtoToEntityMapper(private val clock: Clock) : BaseMapper<PremiumStatusLocalDto, PremiumStatus>() {

    /**
     * Only an expiry strictly later than now gives Active; an expiry equal to now, or the default
     * 0, gives Inactive.
     */
    override fun map(data: PremiumStatusLocalDto): PremiumStatus =
        if (data.getExpiryMillis() > clock.currentTimeMillis()) {
            PremiumStatus.Active(TimestampMillis(data.getExpiryMillis()))
        } else {
            PremiumStatus.Inactive
        }
}
