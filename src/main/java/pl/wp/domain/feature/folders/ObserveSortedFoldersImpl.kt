/*
 * Streams the sorted folder layout for the logged-in user. The user is resolved when the flow is
 * collected. The listing rules and user folders for that email are then combined, and each new
 * pair is rebuilt through GetSortedFolders.
 */
package pl.wp.domain.feature.folders

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.base.flow.applySideEffect
import pl.wp.domain.data.ListingRulesDao
import pl.wp.domain.data.UserFoldersDao
import pl.wp.domain.data.model.SortedFolders
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class ObserveSortedFoldersImpl(
    private val requireLoggedUser: RequireLoggedUser,
    private val clearUserOnForceLogout: ClearUserOnForceLogout,
    private val listingRulesDao: ListingRulesDao,
    private val userFoldersDao: UserFoldersDao,
    private val getSortedFolders: GetSortedFolders,
) : ObserveSortedFolders {

    /**
     * requireLoggedUser runs lazily, once per collection, because it is called inside flow.
     * combine waits until both sources have emitted, then emits on every change to either one.
     * flatMapLatest would cancel the inner flow on a new user, but the outer flow emits only once.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(): Flow<SortedFolders> = flow { emit(requireLoggedUser()) }
        .flatMapLatest { user ->
            combine(
                listingRulesDao.observeListingRules(
                    email = user,
                    forceUpdate = false,
                ),
                userFoldersDao.observeUserFolders(email = user),
                ::Pair,
            ).map { (listingRules, userFoldersData) ->
                getSortedFolders.buildSortedFolders(
                    listingRules = listingRules,
                    userFoldersData = userFoldersData,
                )
            }
        }.applySideEffect(clearUserOnForceLogout)
}
