/*
 * Turns the remote package list into domain PremiumPackage values, one per input item and in the
 * same order. Each package gets its top and bottom badges from the remote-config badge list by
 * matching packageId to productId. A package with no matching badge gets null badges, and if
 * several badges match, find takes the first. productId and durationMonths pass through
 * requireNotNull.
 */
package pl.wp.data.premium_packages.mappers

import java.util.Date
import kotlin.time.Duration.Companion.seconds
import pl.wp.data.premium_packages.remote.PremiumPackagesResponse
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.model.premium.PremiumPackage
import pl.wp.domain.data.model.premium.PremiumPackageId
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeature

class PremiumPackageDtoToEntityMapper {
    fun toPurchaseAvailability(premiumPackage: PremiumPackagesResponse.PremiumPackage): PremiumPackage.PurchaseAvailability {
        // Only an explicit true counts as available; false or null goes to the not-available
        // branch, which needs availableDateSec. Date reads its argument as epoch milliseconds, so
        // 1700000000 seconds becomes 1700000000000 ms.
        if (premiumPackage.available == true) {
            return PremiumPackage.AvailableToPurchase
        }
        return PremiumPackage.NotAvailableToPurchase(
            availableDate = Date(premiumPackage.availableDateSec.requireNotNull().seconds.inWholeMilliseconds)
        )
    }

    fun mapPackages(
        packages: List<PremiumPackagesResponse.PremiumPackage>,
        badges: List<PremiumPackagesBadgesFeature.PremiumPackageBadges>,
    ): List<PremiumPackage> {
        return packages.map { premiumPackageDTO ->
            val badge = badges.find { it.packageId == premiumPackageDTO.productId }
            PremiumPackage(
                id = PremiumPackageId(premiumPackageDTO.productId.requireNotNull()),
                duration = PremiumPackage.Months(premiumPackageDTO.durationMonths.requireNotNull().toUInt()),
                purchaseAvailability = toPurchaseAvailability(premiumPackageDTO),
                topBadge = badge?.topBadge,
                bottomBadge = badge?.bottomBadge,
            )
        }
    }
}
