/*
 * Suspendable action that takes no arguments and returns nothing, called as invoke.
 */
package pl.wp.domain.feature.listing

interface InitUnsubscribePromoPanel {
    suspend operator fun invoke()
}
