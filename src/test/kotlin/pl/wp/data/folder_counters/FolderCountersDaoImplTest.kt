/*
 * Refreshes unread counts from one labels response and reads them back through
 * observeFolderCounters under both binders modes. The same stored counts map to different folder
 * identifiers depending on the mode passed when observing.
 */
package pl.wp.data.folder_counters

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.BindersMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderCounter
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

class FolderCountersDaoImplTest : DataTest() {

    private val dao = stack.folderCountersDao

    @Test
    fun refreshedUnreadCountsAreObservedUnderTheBindersModesFolders() = runBlocking {
        val email = "jan.counters@mail.example"
        // Labels 1, 154 and 157 are expected as the main folder, the newsletters binder and user
        // folder 1. The entry with a null id is dropped, since no counter with 9 unread appears.
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"labels":[{"id":1,"name":"Odebrane","unread":3},{"id":154,"unread":2},""" +
                    """{"id":157,"name":"Praca","unread":1},{"id":null,"unread":9}]}}""",
            ),
        )
        dao.refreshFolderCounters(email, BindersMode.Simplified)

        assertEquals(
            listOf(
                FolderCounter(MainFolderIdentifier.SIMPLIFIED_MAIN, 3u, 0u),
                FolderCounter(ClassicBinderIdentifier.NEWSLETTERS, 2u, 0u),
                FolderCounter(UserFolderIdentifier(1u), 1u, 0u),
            ),
            dao.observeFolderCounters(email, BindersMode.Simplified).first(),
        )
        // In classic mode the same label 1 counter is the received folder, and it comes first.
        assertEquals(
            FolderCounter(MainFolderIdentifier.RECEIVED, 3u, 0u),
            dao.observeFolderCounters(email, BindersMode.Classic(emptyList())).first().first(),
        )
        // The refresh is sent without an If-None-Match header.
        assertEquals(null, server.takeRequest().getHeader("If-None-Match"))
    }
}
