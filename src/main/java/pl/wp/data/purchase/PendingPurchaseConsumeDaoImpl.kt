/*
 * Stores, reads and removes pending purchase consumes for one user by delegating to
 * PremiumPurchaseLocalRepository. Writes copy a PendingPurchaseConsume field by field into a
 * PremiumPurchaseLocalDto, and reads go back through the mapper's mapAll. Every operation is
 * scoped by userEmail, so one user's tokens never match another's. The clock is used only to work
 * out the cut-off for age-based clean-up.
 */
package pl.wp.data.purchase

import pl.wp.data.purchase.local.PremiumPurchaseLocalRepository
import pl.wp.data.purchase.mappers.PremiumPurchaseToEntityMapper
import pl.wp.domain.data.PendingPurchaseConsumeDao
import pl.wp.domain.data.model.premium.PendingPurchaseConsume
import pl.wp.domain.system.clock.Clock
import pl.wp.data.purchase.local.PremiumPurchaseLocalDto
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PendingPurchaseConsumeDaoImpl(
    private val premiumPurchaseLocalRepository: PremiumPurchaseLocalRepository,
    private val pendingPurchaseToEntityMapper: PremiumPurchaseToEntityMapper,
    private val clock: Clock,
) : PendingPurchaseConsumeDao {

    override suspend fun insertPendingPurchase(
        userEmail: String,
        purchase: PendingPurchaseConsume,
    ) {
        // Inserting the same user and token again replaces the stored row, because the DTO's
        // primary key is built from those two values and the repository uses insertOrUpdate.
        premiumPurchaseLocalRepository.insert(
            PremiumPurchaseLocalDto(
                userEmail,
                purchase.purchaseToken,
                purchase.purchaseTime.value,
                purchase.criticalErrorOccurred,
                purchase.consumeAttempts,
            )
        )
    }

    /**
     * Reuses the list query with a one-element list and returns null when no row matches.
     */
    override suspend fun getPendingPurchaseConsume(
        userEmail: String,
        purchaseToken: String,
    ): PendingPurchaseConsume? =
        getPendingPurchaseConsumes(userEmail, listOf(purchaseToken)).firstOrNull()

    override suspend fun getPendingPurchaseConsumes(
        userEmail: String,
        purchaseTokens: List<String>,
    ): List<PendingPurchaseConsume> {
        val localPurchases = premiumPurchaseLocalRepository.queryByTokens(userEmail, purchaseTokens)
        return pendingPurchaseToEntityMapper.mapAll(localPurchases)
    }

    override suspend fun consumePendingPurchases(
        userEmail: String,
        purchaseTokens: List<String>,
    ) {
        premiumPurchaseLocalRepository.deleteByTokens(userEmail, purchaseTokens)
    }

    override suspend fun deleteOlderPendingPurchases(
        userEmail: String,
        days: Int,
    ) {
        // The cut-off is now minus whole days in milliseconds, so for days = 7 it is now -
        // 604800000. A row stamped exactly at the cut-off stays, because the repository compares
        // with a strict less-than.
        val now = clock.currentTimeMillis()
        val offset = now - days.toDuration(DurationUnit.DAYS).inWholeMilliseconds
        premiumPurchaseLocalRepository.deleteOlderThan(userEmail, offset)
    }
}
