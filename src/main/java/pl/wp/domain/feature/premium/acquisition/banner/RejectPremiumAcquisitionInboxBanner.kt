/*
 * Declares one suspending operator invoke that takes no arguments and returns nothing.
 */
package pl.wp.domain.feature.premium.acquisition.banner

interface RejectPremiumAcquisitionInboxBanner {

    suspend operator fun invoke()
}
