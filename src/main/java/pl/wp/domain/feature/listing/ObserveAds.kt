/*
 * Declares a stream of ad slots for a folder, each paired with an unsigned position.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.feature.listing.data.AdSlot

interface ObserveAds {
    fun observe(folderIdentifier: FolderIdentifier): Flow<List<Pair<UInt, AdSlot>>>
}
