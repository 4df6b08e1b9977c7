/*
 * Builds the local cache object from a remote premium status response. It pairs the given email
 * with the expiry date text, which the injected mapper converts to epoch milliseconds.
 */
package pl.wp.data.premium_status.mapper

import pl.wp.data.base.mapper.DateWithTimeTextToTimestampMillisMapper
import pl.wp.data.premium_status.local.PremiumStatusLocalDto
import pl.wp.data.premium_status.remote.PremiumStatusResult

internal class CreatePremiumStatusLocalDto(private val dateTextToTimestampMillisMapper: DateWithTimeTextToTimestampMillisMapper) {

    fun createLocalDto(userEmail: String, result: PremiumStatusResult): PremiumStatusLocalDto {
        val dto = PremiumStatusLocalDto(
            userEmail = userEmail,
            expirationTimestampMillis = dateTextToTimestampMillisMapper.map(result.data.expirationDate).toLong()
        )
        return dto
    }
}
