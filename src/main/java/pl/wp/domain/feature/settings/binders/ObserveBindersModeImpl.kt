/*
 * Streams the binders mode by resolving the logged user, observing that user's listing rules,
 * mapping each emission to a BindersMode and passing the stream through applySideEffect with
 * clearUserOnForceLogout.
 */
package pl.wp.domain.feature.settings.binders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.feature.settings.binders.mappers.ListingRulesToBindersModeMapper
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class ObserveBindersModeImpl(
    private val listingRulesDao: ListingRulesDao,
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val listingRulesToBindersModeMapper: ListingRulesToBindersModeMapper
) : ObserveBindersMode {
    /**
     * The user is read only when the flow is collected, and that source emits once, so
     * flatMapLatest opens a single DAO stream; forceUpdate is passed straight to it.
     */
    override fun observe(forceUpdate: Boolean): Flow<BindersMode> = flow { emit(requireLoggedUser.invoke()) }
        .flatMapLatest { listingRulesDao.observeListingRules(it, forceUpdate) }
        .map { listingRulesToBindersModeMapper.map(it) }
        .applySideEffect(clearUserOnForceLogout)

}
