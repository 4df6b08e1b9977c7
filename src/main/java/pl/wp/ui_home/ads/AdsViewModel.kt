/*
 * Keeps the ad slot list in step with the selected folder. Each emitted folder switches to that
 * folder's ads flow, and the slots are mapped to state entries and stored in AdsState.ads.
 * Observing is started from onEnter through RestartableObserve, and refreshAds passes the view
 * model scope to its delayedStop.
 */
package pl.wp.ui_home.ads

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pl.wp.domain.feature.listing.ObserveAds
import pl.wp.domain.feature.listing.data.AdSlot
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.commons.reportOnError
import pl.wp.ui_shared.folders.AppOnlyFolderId
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.ObserveSelectedFolder
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper

class AdsViewModel(
    state: AdsState,
    private val observeAds: ObserveAds,
    private val folderIdToIdentifierMapper: FolderIdToIdentifierMapper,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val restartableObserve: RestartableObserve,
    private val adsSlotsEntityToStateMapper: AdsSlotsEntityToStateMapper,
) : BaseMvRxViewModel<AdsState>(state) {

    companion object : MavericksViewModelFactory<AdsViewModel, AdsState> by
        HiltMavericksViewModelFactory<AdsViewModel, AdsState>(AdsViewModel::class.java)

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeFolderAds(folder: ObserveSelectedFolder) = folder()
        .flatMapLatest(::adsFlowFor)
        .map(adsSlotsEntityToStateMapper::mapSlots)
        .reportOnError(this)
        .execute(coroutineDispatchers.io) { copy(ads = it) }

    /**
     * The outbox gets one empty list instead of an ads query, so its state becomes Success with no
     * slots.
     */
    private fun adsFlowFor(folderId: FolderId): Flow<List<Pair<UInt, AdSlot>>> = if (folderId == AppOnlyFolderId.OUTBOX) {
        flowOf(emptyList())
    } else {
        observeAds.observe(folderIdToIdentifierMapper.map(folderId))
    }

    fun onEnter(observeSelectedFolder: ObserveSelectedFolder) {
        // This runs on every enter, and restartableObserve decides whether a new observation
        // actually starts.
        restartableObserve.ensureObserving {
            observeFolderAds(observeSelectedFolder)
        }
    }

    fun refreshAds() {
        restartableObserve.delayedStop(viewModelScope)
    }
}
