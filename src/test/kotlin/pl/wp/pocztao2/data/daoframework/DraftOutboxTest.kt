/*
 * Drives the composer's draft through the real draft operations on Realm and a scripted mail
 * server. init builds DraftPersistenceManager from factories for each save, select, delete and
 * convert step. It wires DraftDao with providers that create a fresh operation per request, and
 * gives UpdateHandler and LiteDraftsManager the same persistence and DAO. DraftDao runs its
 * requests on its own threads, so each test calls awaitDrafts before reading state back. The first
 * test covers compose, a failed send and a resend. The second covers two drafts saved through
 * LiteDraftsManager with different server states.
 */
package pl.wp.pocztao2.data.daoframework

import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import dagger.Lazy
import io.realm.Realm
import java.lang.reflect.Proxy
import javax.inject.Provider
import okhttp3.CookieJar
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.draft.functions.ScheduleDraftSync
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.commons.background_work.base.JobScheduler
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.daoframework.dao.draft.DraftDao
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftAttachmentsUploader
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.DraftEditContext
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.LiteDraftsManager
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.DraftEditor
import pl.wp.pocztao2.data.daoframework.dao.draft.helpers.drafteditor.UpdateHandler
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.DeleteDraftOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SendDraftOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.SyncDraftsOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateApiPropertiesOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateComposerPropertiesOperation
import pl.wp.pocztao2.data.daoframework.dao.draft.operations.UpdateUserActionPropertiesOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.DraftPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.MessageValidator
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraft
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.create.CreateDraftFromDataFactory
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.delete.DeleteOrMarkToDelete
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.other.TurnDraftIntoMessageAfterSend
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveAttachmentUserActionState
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftApiProperties
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftComposerProperties
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftNonUserActionsState
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.save.SaveDraftUserActionState
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.select.SelectDraft
import pl.wp.pocztao2.domain.draft.GetAttachmentsData
import pl.wp.pocztao2.domain.draft.GetBccParticipantsData
import pl.wp.pocztao2.domain.draft.GetCcParticipantsData
import pl.wp.pocztao2.domain.draft.GetDraftSubject
import pl.wp.pocztao2.domain.draft.GetReceiversData
import pl.wp.pocztao2.utils.resources.GetString

/**
 * The composer's draft through DraftEditor, UpdateHandler, DraftDao and the draft persistence on
 * the Realm, sent to the mail API on a MockWebServer, and the outbox as LiteDraftsManager handles
 * it.
 */
@RunWith(RobolectricTestRunner::class)
class DraftOutboxTest {

    /**
     * One server per test instance. tearDown shuts it down after each test.
     */
    private val server = MockWebServer()
    private val stack = DaoTestStack(server)
    private val api = stack.api
    private val email = stack.email
    private val online = stack.online
    private val events = stack.events
    private val drafts: DraftPersistenceManager
    private val draftDao: DraftDao
    private val updateHandler: UpdateHandler
    private val liteDraftsManager: LiteDraftsManager

    init {
        // The test WorkManager must be initialized before WorkManager.getInstance is called below.
        // Otherwise getInstance throws, because no WorkManager has been set up.
        WorkManagerTestInitHelper.initializeTestWorkManager(api.context)
        val repository = stack.repository
        val validator = MessageValidator()
        drafts = DraftPersistenceManager(
            repository,
            Provider { CreateDraft() },
            CreateDraftFromDataFactory(),
            DeleteOrMarkToDelete.Factory { DeleteOrMarkToDelete(it) },
            SaveAttachmentUserActionState.Factory { attachment, id -> SaveAttachmentUserActionState(attachment, id!!, validator) },
            SaveDraftApiProperties.Factory { SaveDraftApiProperties(it, validator) },
            SaveDraftComposerProperties.Factory { SaveDraftComposerProperties(it, validator) },
            SaveDraftNonUserActionsState.Factory { SaveDraftNonUserActionsState(it, validator) },
            SaveDraftUserActionState.Factory { SaveDraftUserActionState(it, validator) },
            TurnDraftIntoMessageAfterSend.Factory { TurnDraftIntoMessageAfterSend(it, validator) },
            SelectDraft.Factory { SelectDraft(it) },
        )
        val scheduleDraftSync = ScheduleDraftSync(WorkManager.getInstance(api.context))
        // This scheduler ignores every schedule and stop call. A failed send therefore stays
        // failed until the test resends it itself through LiteDraftsManager.
        val noJobs = object : JobScheduler {
            override fun schedule(job: Class<*>, key: String, delay: Int, requireNetwork: Boolean, replaceExisting: Boolean, inputData: Map<String, Any?>) = Unit
            override fun stop(job: Class<*>, key: String) = Unit
        }
        draftDao = DraftDao(
            drafts, api.apiManager, events, ThreadManager.getInstance(), online, stack.refreshSession,
            Provider { SendDraftOperation(api.apiManager, drafts).apply { connection = online; eventManager = events; jobScheduler = noJobs } },
            Provider { DeleteDraftOperation(drafts, scheduleDraftSync, events) },
            Provider { UpdateComposerPropertiesOperation(drafts, scheduleDraftSync, DraftAttachmentsUploader(api.context, api.apiManager, drafts, CookieJar.NO_COOKIES)) },
            Provider { SyncDraftsOperation(drafts, scheduleDraftSync) },
            Provider { UpdateUserActionPropertiesOperation(drafts) },
            object : UpdateApiPropertiesOperation.Factory {
                override fun create(notifyChange: Boolean) = UpdateApiPropertiesOperation(notifyChange, drafts, events)
            },
        )
        // Any call on this proxy throws. The test thereby checks that editing a new empty draft
        // never consults the conversation DAO.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IConversationDao::class.java)) { _, _, _ ->
            error("a new draft answers no message")
        } as IConversationDao
        updateHandler = UpdateHandler(
            draftDao, unused, GetDraftSubject(GetString(api.context)),
            GetReceiversData(Lazy { error("unused") }, Lazy { error("unused") }),
            GetCcParticipantsData(Lazy { error("unused") }), GetBccParticipantsData(Lazy { error("unused") }),
            GetAttachmentsData(Lazy { error("unused") }),
        )
        liteDraftsManager = LiteDraftsManager(drafts, draftDao, events, online)
    }

    @After
    fun tearDown() = server.shutdown()

    /** Waits until DraftDao handled every request queued on the drafts' own threads. */
    private fun awaitDrafts() {
        // The deadline is 10 seconds with 20 ms sleeps, so at most about 500 polls happen. check
        // throws an IllegalStateException once time runs out while DraftDao still reports active
        // handlers.
        val end = System.currentTimeMillis() + 10_000
        while (DraftDao.hasActiveHandlers()) {
            check(System.currentTimeMillis() < end) { "draft requests still running" }
            Thread.sleep(20)
        }
    }

    @Test
    fun `a composed draft waits in the outbox until a send succeeds, a failed send stays there`() {
        var sends = 0
        // Responses are chosen by path. Creating the draft returns mail id m1. sends++ compares
        // the value before incrementing, so the first send gets a 500 and every later send
        // succeeds. Any other path gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/v2/mobile/drafts" -> MockResponse().setResponseCode(201).setBody("""{"mail":{"mailid":"m1","conversation_id":"c1"}}""")
                "/api/v2/mobile/drafts/m1/send" ->
                    if (sends++ == 0) MockResponse().setResponseCode(500) else MockResponse().setBody("""{"mail":{"mailid":"m1"}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        // A new empty draft, with no source message for the two null arguments.
        val editor = DraftEditor(DraftEditContext.NEW_EMPTY_DRAFT, null, null, updateHandler)
        editor.startEditing()
        // The reference point is set before the edits, so isModified reports true once recipients,
        // subject and body change.
        editor.setModificationReferencePoint()
        editor.setRecipients(listOf("friend@mail.example"))
        editor.setSubject("Hello")
        editor.setMessage("Hi there")
        // The edits and the draft's creation on the server run on DraftDao's threads. The id and
        // the stored values are read only after they finish.
        awaitDrafts()
        val draftId = editor.getMessageId()!!
        assertTrue(editor.isModified())
        val stored = draftDao.loadDraftById(draftId)
        assertEquals("Hello", stored.subject)
        assertEquals(listOf("friend@mail.example"), stored.receivers.map { it.email })
        assertTrue(stored.state.userActionsState.isCurrentlyEdited)

        // This first send hits the 500. The draft stays stored, marked to send and failed, and it
        // keeps the m1 id from the creation response.
        editor.sendDraft()
        awaitDrafts()
        val failed = draftDao.loadDraftById(draftId)
        assertTrue(failed.state.userActionsState.isMarkedToSend)
        assertTrue(failed.state.isSendFailed)
        assertEquals("m1", failed.mailId)

        // The resend is the second send call, which gets the success body. The draft then leaves
        // the draft store and is stored as a message.
        liteDraftsManager.resendDraft(draftId)
        awaitDrafts()
        assertNull(draftDao.loadDraftById(draftId))
        Realm.getDefaultInstance().use { realm ->
            val sent = realm.where(MessageLocalDto::class.java).equalTo("id", "m1#$email").findFirst()!!
            assertEquals(listOf(2), sent.folderIdsValue.toList())
            assertEquals("Hello", sent.messageAttributesValue!!.subject)
        }
        // takeRequest returns requests in arrival order: the creation, the failed send, then the
        // resend. The middle one is taken only to reach the third.
        val created = server.takeRequest()
        assertTrue(created.body.readUtf8().contains("\"subject\":\"Hello\""))
        server.takeRequest()
        val resent = server.takeRequest()
        assertEquals("/api/v2/mobile/drafts/m1/send", resent.path)
        assertTrue(resent.body.readUtf8().contains("friend@mail.example"))
    }

    @Test
    fun `a deletion that was not undone drops a draft the server lacks and marks one it holds`() {
        // The two reads are used as two separate drafts with their own draftIds. Only onServer
        // gets a mail id and the synced flag.
        val local = draftDao.currentDraft
        val onServer = draftDao.currentDraft.apply {
            mailId = "m7"
            state.isSyncedWithBackend = true
        }
        // Only onServer's mail id and synced state are persisted, so only it is known to the
        // server's side of the store.
        drafts.saveApiProperties(onServer)

        // Saving both drafts through LiteDraftsManager gives different outcomes. The local-only
        // one is removed outright. The synced one stays, marked to delete.
        liteDraftsManager.save(local.draftId)
        liteDraftsManager.save(onServer.draftId)
        awaitDrafts()

        assertNull(draftDao.loadDraftById(local.draftId))
        assertTrue(draftDao.loadDraftById(onServer.draftId).state.userActionsState.isMarkedToDelete)
        // The sync work is looked up as unique work named by the draft's id. A non-empty list
        // shows ScheduleDraftSync queued it for the marked draft.
        val syncs = WorkManager.getInstance(api.context).getWorkInfosForUniqueWork(onServer.draftId).get()
        assertFalse(syncs.isEmpty())
    }
}
