/*
 * Builds the ordered folder layout for a listing from its binder mode and the user's folders. It
 * picks one main folder by mode, then the binders: enabled classic binders sorted by a fixed
 * priority, or every simplified binder. Four system folders follow in a fixed order, and user
 * folders pass through unchanged. buildSortedFolders is the entry point, and the classic sorting
 * is also public on its own.
 */
package pl.wp.domain.feature.folders

import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SortedFolders
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderData

class GetSortedFolders {

    // Position of each classic binder in the listing, by declaration order
    private val binderPriorities: Map<ClassicBinderIdentifier, Int>
        get() = listOf(
            ClassicBinderIdentifier.GAMING,
            ClassicBinderIdentifier.SCHOOL,
            ClassicBinderIdentifier.PRESCRIPTIONS,
            ClassicBinderIdentifier.SHOPPING,
            ClassicBinderIdentifier.NOTIFICATIONS,
            ClassicBinderIdentifier.BOOKING,
            ClassicBinderIdentifier.MONEY,
            ClassicBinderIdentifier.PROMOTIONS,
            ClassicBinderIdentifier.SOCIAL,
            ClassicBinderIdentifier.NEWSLETTERS,
        ).withIndex().associate { it.value to it.index }

    /**
     * The getter for binderPriorities rebuilds the map on each access, so it is read once into a
     * local rather than once per comparison. An id missing from the map gets Int.MAX_VALUE and
     * sorts after the listed ones, because sortedBy is stable. For example, enabled {SOCIAL,
     * GAMING} gives [GAMING, SOCIAL], from priorities 8 and 0.
     */
    fun getEnabledClassicBinders(
        listingRuleMode: BindersListingRuleMode.Classic,
    ): List<ClassicBinderIdentifier> = getEnabledBinderIds(
        listingRuleMode,
    ).let { enabledBinderIds ->
        val priorities = binderPriorities
        enabledBinderIds.sortedBy { priorities.getOrDefault(it, Int.MAX_VALUE) }
    }

    /**
     * The result is a set, so an id that appears in several enabled rules is kept once.
     */
    private fun getEnabledBinderIds(
        listingRuleMode: BindersListingRuleMode.Classic,
    ): Set<ClassicBinderIdentifier> = listingRuleMode.rules.filter { it.enabled }.map { it.id }.toSet()

    /**
     * The result always holds exactly one folder: RECEIVED for classic mode and SIMPLIFIED_MAIN
     * for any other mode.
     */
    private fun getMainFolders(
        listingRules: ListingRules,
    ): List<MainFolderIdentifier> = listOf(
        if (listingRules.bindersListingRules is BindersListingRuleMode.Classic) {
            MainFolderIdentifier.RECEIVED
        } else {
            MainFolderIdentifier.SIMPLIFIED_MAIN
        },
    )

    private fun getSystemFolders(): List<SystemFolderIdentifier> = listOf(
        SystemFolderIdentifier.DRAFT,
        SystemFolderIdentifier.SENT,
        SystemFolderIdentifier.SPAM,
        SystemFolderIdentifier.TRASH,
    )

    /**
     * binders joins two whens, so at most one side is non-empty. Classic mode gives its sorted
     * enabled binders, and simplified mode gives all SimplifiedBinderIdentifier entries in
     * declaration order. Any other mode gives no binders.
     */
    fun buildSortedFolders(
        listingRules: ListingRules,
        userFoldersData: List<UserFolderData>,
    ): SortedFolders = SortedFolders(
        main = getMainFolders(listingRules = listingRules),
        binders = when (val mode = listingRules.bindersListingRules) {
            is BindersListingRuleMode.Classic -> getEnabledClassicBinders(
                listingRuleMode = mode,
            )

            else -> emptyList()
        } + when (listingRules.bindersListingRules) {
            is BindersListingRuleMode.Simplified -> SimplifiedBinderIdentifier.entries
            else -> emptyList()
        },
        systemFolders = getSystemFolders(),
        userFolders = userFoldersData,
    )
}
