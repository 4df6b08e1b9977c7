/*
 * Contract for observing the promo panel to show, which may be null.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow

import pl.wp.domain.data.model.PromoPanel

interface ObservePromoPanel {

    operator fun invoke(): Flow<PromoPanel?>
}
