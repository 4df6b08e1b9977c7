/*
 * Stores the folders of one labels response and checks which of them are observed as user folders
 * and how their identifiers and parents are derived. It also checks that counting and lookup by
 * name read the same stored data.
 */
package pl.wp.data.folders

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.UserFolderData
import pl.wp.domain.data.model.UserFolderIdentifier

class UserFoldersDaoImplTest : DataTest() {

    private val dao = stack.userFoldersDao

    @Test
    fun profileFoldersAreStoredAndObservedAsUserFolders() = runBlocking {
        val email = "folders@mail.example"
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"labels":[
                  {"id":3,"name":"Trash","unread":0,"parent":-1},
                  {"id":156,"name":"Work","unread":2,"parent":-1},
                  {"id":160,"name":"Shared","unread":0,"parent":156,"faccount_id":7}
                ]}}"""
            )
        )

        // Waits past any empty emission for the stored folders, and fails after ten seconds
        // instead of hanging.
        val folders = withTimeout(10_000) { dao.observeUserFolders(email).first { it.isNotEmpty() } }

        // Trash, with id 3, is not among the user folders. Ids 156 and 160 are expected as
        // identifiers 0u and 4u, and Shared's parent 156 as 0u. Only Shared, the entry with a
        // faccount_id, has the last flag set to true.
        assertEquals(
            listOf(
                UserFolderData(UserFolderIdentifier(0u), "Work", null, false),
                UserFolderData(UserFolderIdentifier(4u), "Shared", UserFolderIdentifier(0u), true),
            ),
            folders,
        )
        // The count agrees with the two observed folders, not the three entries in the response.
        assertEquals(2, dao.countUserFolders(email))
        assertEquals("Shared", dao.getFolderByName(email, "Shared")?.name)
    }
}
