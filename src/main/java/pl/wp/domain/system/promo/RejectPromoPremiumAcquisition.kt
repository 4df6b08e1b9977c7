package pl.wp.domain.system.promo

/**
 * Records that the user rejected the premium acquisition promo panel.
 */
interface RejectPromoPremiumAcquisition {
    suspend operator fun invoke()
}
