/*
 * Checks the unsubscribe DAO. The init call's data decides the state, an available state carries
 * that data as its token, and unsubscribe submits the token back for the same mail id. Each test
 * queues its answers in call order.
 */
package pl.wp.data.unsubscribe

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.unsubscribe.mapper.GetMailingUnsubscribeState
import pl.wp.data.unsubscribe.remote.UnsubscribeRemoteRepositoryImpl
import pl.wp.domain.data.model.AlreadyUnsubscribed
import pl.wp.domain.data.model.UnsubscribeAvailable
import pl.wp.domain.feature.base.UndefinedException

class UnsubscribeDaoImplTest : DataTest() {

    private val dao = UnsubscribeDaoImpl(
        UnsubscribeRemoteRepositoryImpl(stack.endpointsCreator),
        GetMailingUnsubscribeState(),
        ThrowableToBaseDataExceptionMapperImpl(),
    )

    @Test
    fun availableStateCarriesTheServersDataAsTokenForTheSubmit() = runBlocking {
        // An UNSUB_BY_LINK answer gives an available state, and the empty second response answers
        // the submit.
        server.enqueue(MockResponse().setBody("""{"data":{"status":"UNSUB_BY_LINK","link":"x"}}"""))
        server.enqueue(MockResponse())

        // The cast fails the test if the state is of another kind.
        val state = dao.getMailingUnsubscribeState("m1") as UnsubscribeAvailable
        dao.unsubscribe(state.mailId.value, state.token.value)

        assertEquals("/api/v1/newslettermanager/unsubscribe/init/m1", server.takeRequest().path)
        val submit = server.takeRequest()
        assertEquals("/api/v1/newslettermanager/unsubscribe/submit/m1", submit.path)
        // The submit body is the init answer's data object, sent back unchanged.
        assertEquals("""{"status":"UNSUB_BY_LINK","link":"x"}""", submit.body.readUtf8())
    }

    @Test
    fun doneAndUnknownStates() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"data":{"status":"UNSUB_ALREADY_DONE"}}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"status":"SOMETHING_NEW"}}"""))

        // An already-done status gives the shared AlreadyUnsubscribed object, checked by identity.
        assertSame(AlreadyUnsubscribed, dao.getMailingUnsubscribeState("m2"))
        // A status the mapping does not know surfaces as an UndefinedException.
        assertThrows(UndefinedException::class.java) { runBlocking { dao.getMailingUnsubscribeState("m3") } }
        // Makes Unit the result of runBlocking, so the test method returns void as JUnit expects,
        // rather than the exception that assertThrows returns.
        Unit
    }
}
