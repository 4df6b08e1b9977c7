/*
 * Turns a flow of raw folder lists into a flow of sorted TypedFolder lists, and builds this
 * conversion again for every collector.
 */
package pl.wp.pocztao2.domain.folder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.wp.domain.data.model.Folder

class TypedFoldersFlow(
    private val flow: Flow<List<Folder>>,
    private val folders: ObserveTypedFolders,
) : Flow<List<TypedFolder>> {

    /**
     * Nothing runs until collection, and each collect call subscribes upstream once through a
     * fresh TypedFoldersFlowCollector.
     */
    override suspend fun collect(collector: FlowCollector<List<TypedFolder>>) = flow.collect(
        TypedFoldersFlowCollector(collector, folders)
    )
}
