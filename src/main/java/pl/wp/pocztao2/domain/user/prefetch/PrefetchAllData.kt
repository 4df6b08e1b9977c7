/*
 * Warms up data for the user by running a fixed sequence of loads and then marking the prefetch as
 * done. Contacts, profile and aliases load in parallel. After all three finish, the listing rules
 * and folders are each read once. Conversation pages are then fetched for the main folder and then
 * for the folders chosen from the rules. A failure thrown by any step propagates out of
 * prefetchAll, so the done flag is left unset.
 */
package pl.wp.pocztao2.domain.user.prefetch

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.feature.folders.ObserveFolders
import pl.wp.domain.feature.listing.rules.ObserveListingRules
import pl.wp.domain.feature.prefetch.PrefetchData
import pl.wp.domain.feature.profile.GetProfile
import pl.wp.pocztao2.data.daoframework.dao.alias.AliasesDao
import pl.wp.pocztao2.data.daoframework.dao.alias.request.GetAliasesRequest
import pl.wp.pocztao2.data.daoframework.dao.prefetch.PrefetchDao

class PrefetchAllData(
    private val observeListingRules: ObserveListingRules,
    private val getProfile: GetProfile,
    private val aliasesDao: AliasesDao,
    private val prefetchData: PrefetchData,
    private val observeFolders: ObserveFolders,
    private val prefetchDao: PrefetchDao,
    private val prefetchOffsetForFolder: PrefetchOffsetForFolder
) {
    /**
     * Simplified mode keeps the folder of every rule, while Classic mode keeps only enabled rules;
     * for example, Classic rules A (enabled) and B (disabled) give [A].
     */
    private fun ListingRules.collectFolderIds(): List<FolderIdentifier> {
        return when (val bindersRules = bindersListingRules) {
            is BindersListingRuleMode.Simplified -> bindersRules.rules.map { it.id }
            is BindersListingRuleMode.Classic -> bindersRules.rules
                .filter { it.enabled }
                .map { it.id }
        }
    }

    suspend fun prefetchAll() {
        coroutineScope {
            // Run these in parallel and wait for all of them to finish
            launch {
                prefetchData.prefetchContacts()
            }
            launch {
                getProfile()
            }
            launch {
                loadAliases()
            }
        }

        // Suspends until the rules flow emits once, then uses that single value.
        val listingRules = observeListingRules().first()

        observeFoldersOnce()

        // The main folder gets two pages, which is 50 conversations at the page size of 25.
        prefetchOffsetForFolder.prefetchOffsets(
            listingRules.mainFolderListingRule.id,
            numberOfOffsets = 2
        )

        val enabledFolderIds = listingRules.collectFolderIds()
        // Folders are fetched one after another, one page each.
        for (folderId in enabledFolderIds) {
            prefetchOffsetForFolder.prefetchOffsets(folderId, numberOfOffsets = 1)
        }

        // Reached only when every earlier step has returned normally.
        prefetchDao.setPrefetchDone(true)
    }

    /**
     * Sets force refresh on the request and waits for the first emission of the Rx stream.
     */
    private suspend fun loadAliases() =
        aliasesDao.observe(GetAliasesRequest().setForceRefresh(true)).asFlow().first()

    private suspend fun observeFoldersOnce() {
        observeFolders().first()
    }
}
