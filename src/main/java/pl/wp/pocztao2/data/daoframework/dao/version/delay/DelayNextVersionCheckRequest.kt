/*
 * Request that carries the number of days to postpone the next version check.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.delay

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest

/**
 * Set specific delay before the next check
 */
class DelayNextVersionCheckRequest(
        val days: Int
) : ADaoRequest<DelayNextVersionCheckResponse>() {
    /**
     * Equality and the hash depend only on days, so two requests with the same day count are
     * interchangeable.
     */
    override fun equals(other: Any?) =
            this === other || (other !== null && other is DelayNextVersionCheckRequest && days ==
                    other.days)

    override fun hashCode() = days.hashCode()

    override fun createResponse() = DelayNextVersionCheckResponse(this)

    override fun toString(): String {
        return "DelayNextVersionCheckRequest(days=$days)"
    }
}
