/*
 * Pushes the stored next-version-check time forward by a requested number of days, counted from
 * the current clock time.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.delay

import android.text.format.DateUtils
import pl.wp.data.base.cache.Store
import pl.wp.domain.system.clock.Clock
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoOperation

/**
 * Sets delay time for the next check
 */
class DelayNextVersionCheckOperation internal constructor(
        private val nextCheckTimeStore: Store<Long>,
        private val clock: Clock
) : ADaoOperation<DelayNextVersionCheckRequest, DelayNextVersionCheckResponse>() {
    override fun beforeExecute(): DelayNextVersionCheckResponse {
        // With days = 1 and a current time of 1,000 ms, this stores 1,000 + 86,400,000 =
        // 86,401,000. Int times Long gives a Long, so the product does not overflow.
        nextCheckTimeStore.set(clock.currentTimeMillis() + request.days * DateUtils.DAY_IN_MILLIS)

        return request.createResponse()
    }
}
