/*
 * Checks that flashcard options fetched from the server are stored together with their ETag. They
 * are then answered from the store when the server says not modified or fails. clear runs before
 * each later read so that the DAO asks the server again, and each step queues exactly one
 * response.
 */
package pl.wp.data.flashcards

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.Flashcard

class FlashcardsDaoImplTest : DataTest() {

    private val dao = stack.flashcardsDao

    @Test
    fun remoteOptionsAreStoredAndServeWhenTheServerFailsOrHasNoChange() = runBlocking {
        val email = "jan.flashcards@mail.example"
        server.enqueue(MockResponse().setHeader("ETag", "\"f1\"").setBody("""{"data":{"highlights":{"delivery":true,"invoice":false}}}"""))
        // Both types come from one response, so the second read is answered without another
        // request.
        assertEquals(false, dao.getFlashcardsByType(email, Flashcard.Type.INVOICE))
        assertEquals(true, dao.getFlashcardsByType(email, Flashcard.Type.DELIVERY))
        assertEquals(1, server.requestCount)

        dao.clear()
        server.enqueue(MockResponse().setResponseCode(304))
        assertEquals(true, dao.getFlashcardsByType(email, Flashcard.Type.DELIVERY))
        // Skips the first request to reach the one sent after clear.
        server.takeRequest()
        assertEquals("\"f1\"", server.takeRequest().getHeader("If-None-Match"))

        dao.clear()
        server.enqueue(MockResponse().setResponseCode(500))
        // On a 500 the stored invoice value false is still returned.
        assertEquals(false, dao.getFlashcardsByType(email, Flashcard.Type.INVOICE))
    }
}
