/*
 * Checks that ObserveCurrentFolderId emits a folder set in CurrentFolderIdStore while its
 * main-folder lookup is still suspended. It also checks that completing the lookup afterwards does
 * not become the first value seen. The virtual-time scheduler of runTest steps the coroutines
 * explicitly, so the set and the completion happen in a fixed order.
 */
package pl.wp.pocztao2.domain.inbox

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.feature.folders.GetCurrentMainFolderId

class ObserveCurrentFolderIdTest {

    /** The inbox hands the folder it observes back to the tabs: a stale main folder would undo the user's tab. */
    @Test
    fun aFolderChosenWhileTheMainFolderIsLookedUpIsNotUndoneByTheLookup() = runTest {
        val store = CurrentFolderIdStore()
        val bindersMode = CompletableDeferred<MainFolderIdentifier>()
        val observe = ObserveCurrentFolderId(store, object : GetCurrentMainFolderId {
            override suspend fun getMainFolderId() = bindersMode.await()
        })
        val newsletters = RegularFolderId(ClassicBinderIdentifier.NEWSLETTERS)
        // take(1) ends the collection after the first value. A wrong first value fails the
        // assertion inside this coroutine, which fails runTest.
        val seen = launch { assertEquals(listOf(newsletters), observe().take(1).toList()) }
        // This lets the collector start and suspend in the lookup's await before the store
        // changes.
        testScheduler.runCurrent()
        store.folderId.value = newsletters
        testScheduler.runCurrent()
        // The lookup finishes only after the store already holds the newsletters folder.
        bindersMode.complete(MainFolderIdentifier.RECEIVED)
        // join waits for the single value to be collected.
        seen.join()
    }
}
