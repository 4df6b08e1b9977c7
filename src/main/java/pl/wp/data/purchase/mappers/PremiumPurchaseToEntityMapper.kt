/*
 * Converts a locally stored premium purchase into a PendingPurchaseConsume by reading each value
 * through the DTO's read accessors and copying it across.
 */
package pl.wp.data.purchase.mappers

import pl.wp.data.purchase.local.PremiumPurchaseLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PendingPurchaseConsume

class PremiumPurchaseToEntityMapper : BaseMapper<PremiumPurchaseLocalDto, PendingPurchaseConsume>() {
    override fun map(from: PremiumPurchaseLocalDto): PendingPurchaseConsume {
        return PendingPurchaseConsume(
            purchaseToken = from.readPurchaseToken(),
            purchaseTime = TimestampMillis(from.readPurchaseTimeMillis()),
            consumeAttempts = from.readConsumeAttempts(),
            criticalErrorOccurred = from.readCriticalErrorOccurred()
        )
    }
}
