/*
 * Contract for a flow of sorted folders carrying counters, which ObserveFoldersImpl flattens into
 * one list.
 */
package pl.wp.domain.feature.folders

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.SortedFoldersWithCounters

interface ObserveSortedFoldersWithCounters {

    operator fun invoke(): Flow<SortedFoldersWithCounters>
}
