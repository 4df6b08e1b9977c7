/*
 * Converts each folder list from upstream before passing it on to the wrapped collector.
 */
package pl.wp.pocztao2.domain.folder

import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.Folder

class TypedFoldersFlowCollector(
    private val collector: FlowCollector<List<TypedFolder>>,
    private val folders: ObserveTypedFolders,
) : FlowCollector<List<Folder>> {

    override suspend fun emit(value: List<Folder>) {
        // Each folder is wrapped as a RegularFolder, and the list is then sorted by the comparator
        // that ObserveTypedFolders returns, which is fetched again for every emission.
        collector.emit(value.map { RegularFolder(it) }.sortedWith(folders.comparator()))
    }
}
