/*
 * Streams listing rules for the logged-in user, passed through applySideEffect with
 * clearUserOnForceLogout as the side effect.
 */
package pl.wp.domain.feature.listing.rules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class ObserveListingRulesImpl(
    private val listingRulesDao: ListingRulesDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : ObserveListingRules {

    override operator fun invoke(): Flow<ListingRules> {
        // The cold flow builder defers requireLoggedUser() until collection and emits once, so
        // flatMapLatest follows a single DAO flow, asked for with false.
        return flow { emit(requireLoggedUser()) }
            .flatMapLatest { listingRulesDao.observeListingRules(it, false) }
            .applySideEffect(sideEffect = clearUserOnForceLogout)
    }
}
