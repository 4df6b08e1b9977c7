package pl.wp.data.flashcards

import androidx.test.core.app.ApplicationProvider
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.base.utils.FetchWithETag
import pl.wp.data.etag.local.ETagLocalRepositoryImpl
import pl.wp.data.flashcards.functions.GetFlashcardsOptionsFromRemote
import pl.wp.data.flashcards.local.FlashcardLocalRepositoryImpl
import pl.wp.data.flashcards.local.FlashcardsSettingsLocalRepositoryImpl
import pl.wp.data.flashcards.mappers.FlashcardTypeEntityToDtoMapper
import pl.wp.data.flashcards.mappers.InvoicePaymentStatusToRemoteRequestMapper
import pl.wp.data.flashcards.remote.FlashcardsRemoteRepositoryImpl
import pl.wp.data.message.mappers.MapInvoiceFlashcardLocalDtoToEntity
import pl.wp.domain.data.model.Flashcard

@RunWith(RobolectricTestRunner::class)
class FlashcardsDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val settings = FlashcardsSettingsLocalRepositoryImpl(stack.realmOperations)
    private val remote = FlashcardsRemoteRepositoryImpl(stack.endpointsCreator)
    private val dao = FlashcardsDaoImpl(
        settings,
        Lazy { FlashcardLocalRepositoryImpl(stack.realmOperations) },
        Lazy { remote },
        FlashcardTypeEntityToDtoMapper(),
        MapInvoiceFlashcardLocalDtoToEntity(),
        InvoicePaymentStatusToRemoteRequestMapper(),
        Lazy { GetFlashcardsOptionsFromRemote(remote, settings, FetchWithETag(ETagLocalRepositoryImpl(stack.realmOperations))) },
        FetchCacheBuilder(stack.clock),
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun remoteOptionsAreStoredAndServeWhenTheServerFailsOrHasNoChange() = runBlocking {
        val email = "jan.flashcards@mail.example"
        server.enqueue(MockResponse().setHeader("ETag", "\"f1\"").setBody("""{"data":{"highlights":{"delivery":true,"invoice":false}}}"""))
        assertEquals(false, dao.getFlashcardsByType(email, Flashcard.Type.INVOICE))
        assertEquals(true, dao.getFlashcardsByType(email, Flashcard.Type.DELIVERY))
        assertEquals(1, server.requestCount)

        dao.clear()
        server.enqueue(MockResponse().setResponseCode(304))
        assertEquals(true, dao.getFlashcardsByType(email, Flashcard.Type.DELIVERY))
        server.takeRequest()
        assertEquals("\"f1\"", server.takeRequest().getHeader("If-None-Match"))

        dao.clear()
        server.enqueue(MockResponse().setResponseCode(500))
        assertEquals(false, dao.getFlashcardsByType(email, Flashcard.Type.INVOICE))
    }
}
