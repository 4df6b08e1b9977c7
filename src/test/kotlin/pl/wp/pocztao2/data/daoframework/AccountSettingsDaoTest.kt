/*
 * Both DAOs share one DaoTestStack, with its ApiManager and repository over a MockWebServer whose
 * queued answers are served in request order. sendSync returns a result whose remoteResponse,
 * cachedResponse and error the tests read. After each call the persistence managers signatures and
 * autoresponders are queried directly to check what was stored. When the calls are done, each test
 * skips the first recorded request and checks the PUT's method, path and JSON body.
 */
package pl.wp.pocztao2.data.daoframework

import java.time.LocalDate
import javax.inject.Provider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.operation.GetAutoresponderOperation
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.operation.SetAutoresponderOperation
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.GetAutoresponderRequest
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.SetAutoresponderRequest
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.GetAutoresponderResponse
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao
import pl.wp.pocztao2.data.daoframework.dao.signature.request.GetSignatureRequest
import pl.wp.pocztao2.data.daoframework.dao.signature.request.SetSignatureRequest
import pl.wp.pocztao2.data.daoframework.dao.signature.response.GetSignatureResponse
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.AutoResponderDBManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.EtagPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.signature.SignaturePersistenceManager
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData
import pl.wp.pocztao2.data.model.pojo.signature.Signature

/**
 * The signature through SignatureDao and the autoresponder through AutoresponderDao: read from the
 * mail API and stored, written there and stored; the stored signature is answered when a fetch
 * fails.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsDaoTest {

    private val server = MockWebServer()
    private val stack = DaoTestStack(server)
    /**
     * Signature storage over the stack's repository, with its own etag manager.
     */
    private val signatures = SignaturePersistenceManager(stack.repository, EtagPersistenceManager(stack.repository))
    private val dao = SignatureDao(
        signatures, stack.api.apiManager, stack.events, ThreadManager.getInstance(), stack.refreshSession, stack.online,
    )

    /**
     * Read by the DAO, by both operations and by the assertions, so all of them see the same
     * stored autoresponder.
     */
    private val autoresponders = AutoResponderDBManager(stack.realmInitializer, stack.userLogin)
    /**
     * Each Provider builds a new operation every time get is called.
     */
    private val autoresponderDao = AutoresponderDao(
        autoresponders, stack.api.apiManager, stack.events, ThreadManager.getInstance(),
        Provider { GetAutoresponderOperation(stack.api.apiManager, autoresponders, EtagPersistenceManager(stack.repository)) },
        Provider { SetAutoresponderOperation(stack.api.apiManager, autoresponders) },
        stack.refreshSession, stack.online,
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the signature is read, written and stored, and the stored one kept when a fetch fails`() {
        // Answers in order: 200 with a signature for the first read, 204 for the PUT, 500 for the
        // second read.
        server.enqueue(MockResponse().setBody("""{"data": {"signature": "Pozdrawiam"}}"""))
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setResponseCode(500))

        val read = dao.sendSync(GetSignatureRequest()).remoteResponse as GetSignatureResponse
        assertEquals("Pozdrawiam", read.signature.signature)
        assertEquals("Pozdrawiam", signatures.signature.signature)

        dao.sendSync(SetSignatureRequest(Signature().apply { signature = "Jan" }))
        assertEquals("Jan", signatures.signature.signature)

        // The 500 sets error, and cachedResponse holds the stored Jan from the write, not the
        // first fetched Pozdrawiam.
        val failed = dao.sendSync(GetSignatureRequest())
        assertNotNull(failed.error)
        assertEquals("Jan", (failed.cachedResponse as GetSignatureResponse).signature.signature)
        // The first recorded request is the first GET, skipped to reach the PUT.
        server.takeRequest()
        val put = server.takeRequest()
        assertEquals("PUT /api/v1/mobile/signature", "${put.method} ${put.path}")
        // The body must match exactly: only the signature field, with no other keys.
        assertEquals("""{"signature":"Jan"}""", put.body.readUtf8())
    }

    @Test
    fun `the autoresponder is read and written, and stored each time`() {
        server.enqueue(MockResponse().setBody(
            """{"data": {"enabled": false, "subject": "Urlop", "message": "Wracam", "from": "2026-07-01", "to": "2026-07-14"}}"""
        ))
        server.enqueue(MockResponse().setResponseCode(204))

        val read = autoresponderDao.sendSync(GetAutoresponderRequest()).remoteResponse as GetAutoresponderResponse
        assertEquals("Urlop", read.data.subject)
        // The read is stored: the persisted message matches the server's answer.
        assertEquals("Wracam", autoresponders.load().message)

        // The same dates and subject as the stored one, with the switch turned on and a new
        // message.
        val switchedOn = AutoResponderData().apply {
            isEnabled = true
            subject = "Urlop"
            message = "Wracam w poniedziałek"
            from = "2026-07-01"
            to = "2026-07-14"
        }
        autoresponderDao.sendSync(SetAutoresponderRequest(switchedOn))
        assertTrue(autoresponders.load().isEnabled)
        assertEquals("Wracam w poniedziałek", autoresponders.load().message)
        server.takeRequest()
        val put = server.takeRequest()
        assertEquals("PUT /api/v1/mobile/autoresponder", "${put.method} ${put.path}")
        // contains is used because the other fields of the body, and their order, are not pinned
        // down.
        assertTrue(put.body.readUtf8().contains("Wracam w poniedziałek"))
    }

    @Test
    fun `an autoresponder that is on until today counts as on all day, as the start asks it`() {
        // The dates run from seven days before today up to today, so the autoresponder ends on the
        // day the test runs.
        val today = LocalDate.now()
        server.enqueue(MockResponse().setBody(
            """{"data": {"enabled": true, "subject": "Urlop", "message": "Wracam", "from": "${today.minusDays(7)}", "to": "$today"}}"""
        ))

        // The request is made with setEnabled(true); the safe-call chain makes a missing
        // remoteResponse fail as a null against Wracam rather than as an exception.
        val read = autoresponderDao.sendSync(GetAutoresponderRequest().setEnabled(true))
        assertEquals("Wracam", (read.remoteResponse as GetAutoresponderResponse?)?.data?.message)
    }
}
