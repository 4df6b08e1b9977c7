/*
 * Runs the draft sync worker once against the mock server and a real local draft store, then
 * checks the HTTP call it made and the draft state it left behind. Each test first saves draft d1
 * with a sync state through store and queues the server's answer. It then calls runWorker, which
 * builds the worker's operations on the test stack and calls doWork directly. In these tests
 * NOT_CREATED leads to a POST, TO_UPDATE to a PATCH and TO_DELETE to a DELETE, and stored reads
 * the draft back afterwards.
 */
package pl.wp.data.draft

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import io.realm.RealmList
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.base.data_store.ProvideUserDataStore
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft.local.DraftLocalDto.SyncState
import pl.wp.data.draft.local.DraftLocalRepositoryImpl
import pl.wp.data.draft.mappers.DraftLocalDtoToCreateDraftRequestMapper
import pl.wp.data.draft.mappers.DraftLocalDtoToUpdateDraftRequestMapper
import pl.wp.data.draft.remote.DraftRemoteRepositoryImpl
import pl.wp.data.draft.workers.SyncDraftWorker
import pl.wp.data.draft.workers.functions.HandleOperationError
import pl.wp.data.draft.workers.functions.ObserveLocalDraft
import pl.wp.data.draft.workers.functions.UpdateDraftSyncState
import pl.wp.data.draft.workers.operations.CreateDraft
import pl.wp.data.draft.workers.operations.CreateDraftSession
import pl.wp.data.draft.workers.operations.DeleteDraft
import pl.wp.data.draft.workers.operations.UpdateDraft
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.data.system.GetDraftBackgroundJobInfo
import pl.wp.data.user.local.UserLocalRepositoryImpl

class SyncDraftWorkerTest : DataTest() {

    /**
     * A fresh random address for each test instance, and JUnit makes one instance per test, so
     * drafts saved by one test cannot be found under another test's user.
     */
    private val email = "drafts-${UUID.randomUUID()}@mail.example"
    /**
     * The worker's operations in runWorker get this same repository, so drafts saved through store
     * are the ones the worker reads and updates.
     */
    private val drafts = DraftLocalRepositoryImpl(stack.realmOperations, DeleteNotLinkedMessageFields())

    /** The worker as WorkManager would start it for the draft, joined as the app joins it. */
    private fun runWorker(draftId: String): ListenableWorker.Result = runBlocking {
        // All operations share this one remote repository, so every request they make is one the
        // tests can take from server.
        val remote = DraftRemoteRepositoryImpl(stack.endpointsCreator)
        // HandleOperationError and the create, update and session operations share this one
        // updater, so every result is written to the same draft.
        val syncState = UpdateDraftSyncState(drafts, stack.clock)
        val onError = HandleOperationError(syncState, drafts)
        val updateMapper = DraftLocalDtoToUpdateDraftRequestMapper()
        // The logged user is set to the test's email, which owns every draft store saves;
        // ObserveLocalDraft gets this user repository along with the draft repository.
        val users = UserLocalRepositoryImpl(ProvideUserDataStore(stack.context)).apply { setLoggedUserEmail(email) }
        // The input data carries the draft id under the key DraftId. Both executors run each task
        // inline on the calling thread. The factory builds nothing, and the progress and
        // foreground updaters throw, so any use of them shows up as a test error.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("DraftId" to draftId), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, Executor { it.run() }, Dispatchers.Default,
            WorkManagerTaskExecutor { it.run() },
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        // doWork is called directly rather than through WorkManager, and runBlocking hands its
        // Result back to the test.
        SyncDraftWorker(
            ApplicationProvider.getApplicationContext(), params,
            object : GetDraftBackgroundJobInfo {
                // Throws if called, so a test fails if the worker asks for foreground job info.
                override fun invoke() = error("not run in the foreground here")
            },
            ObserveLocalDraft(users, drafts),
            CreateDraft(remote, DraftLocalDtoToCreateDraftRequestMapper(), onError, syncState),
            DeleteDraft(remote, drafts, onError),
            UpdateDraft(remote, updateMapper, onError, syncState),
            CreateDraftSession(remote, updateMapper, onError, syncState),
            stack.clock,
        ).doWork()
    }

    /**
     * Saves draft d1 for the test's user inside a message in conversation local-c, with one
     * recipient, the given sync state and an optional server mail id. Calling it again for d1
     * replaces the earlier draft, which the second half of the update test relies on.
     */
    private suspend fun store(state: SyncState, mailId: String? = null) = drafts.saveDraft(
        MessageLocalDto(
            email, RealmList(), 0, 0, ConversationLocalDto("local-c", email),
            DraftLocalDto(
                draftId = "d1", userEmail = email, mailId = mailId,
                sender = MessageParticipantLocalDto(email, email, "Me"),
                recipients = RealmList(MessageParticipantLocalDto(email, "ann@mail.example", "Ann")),
                subject = "Hi", content = "Hello", lastModifiedMillis = stack.clock.currentTimeMillis(),
                syncState = state,
            ),
        )
    )

    /**
     * Reads draft d1 once from the observed flow; null means it is no longer stored.
     */
    private suspend fun stored() = drafts.observeDraft(email, "d1").first()

    @Test
    fun newDraftIsCreatedOnTheServerAndStoredWithItsIds() = runBlocking {
        store(SyncState.NOT_CREATED)
        // The server answers the create with mail id m9 and conversation id c9, which are checked
        // on the stored draft below.
        server.enqueue(MockResponse().setBody("""{"mail":{"mailid":"m9","conversation_id":"c9"}}"""))

        assertEquals(ListenableWorker.Result.success(), runWorker("d1"))

        val request = server.takeRequest()
        assertEquals("POST /api/v2/mobile/drafts", "${request.method} ${request.path}")
        // store fills only the to list, so cc, bcc and reply_to are sent as empty lists, and
        // variant is new for a draft created this way.
        assertEquals(
            """{"from":{"email":"$email","name":"Me"},"to":[{"email":"ann@mail.example","name":"Ann"}],""" +
                """"cc":[],"bcc":[],"reply_to":[],"subject":"Hi","message":"Hello","variant":"new"}""",
            request.body.readUtf8(),
        )
        val draft = stored()!!
        assertEquals("m9", draft.draftValue?.mailId)
        // After a successful create the draft is marked UPDATED and is no longer NOT_CREATED.
        assertEquals(SyncState.UPDATED, draft.draftValue?.syncState)
        // The conversation that was stored as local-c now carries the server's id c9.
        assertEquals("c9", draft.conversationValue?.getConversationIdValue())
    }

    @Test
    fun rejectedUpdateIsMarkedInvalidWhileServerFailureIsRetriedAndCounted() = runBlocking {
        store(SyncState.TO_UPDATE, mailId = "m9")
        // A 400 is taken as the server rejecting the update. The draft becomes UPDATE_INVALID, and
        // the worker still reports success, so WorkManager would not run it again.
        server.enqueue(MockResponse().setResponseCode(400))

        assertEquals(ListenableWorker.Result.success(), runWorker("d1"))
        assertEquals("PATCH /api/v2/mobile/drafts/m9", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(SyncState.UPDATE_INVALID, stored()?.draftValue?.syncState)

        // Saving d1 again puts it back to TO_UPDATE before the second case.
        store(SyncState.TO_UPDATE, mailId = "m9")
        // A 502 makes the worker ask for a retry instead, and the draft counts one sync attempt.
        server.enqueue(MockResponse().setResponseCode(502))

        assertEquals(ListenableWorker.Result.retry(), runWorker("d1"))
        assertEquals(1, stored()?.draftValue?.syncAttempts)
    }

    @Test
    fun draftGoneFromTheServerIsDeletedHereToo() = runBlocking {
        store(SyncState.TO_DELETE, mailId = "m9")
        // A 404 on delete means the draft is already gone on the server, so the local copy is
        // removed and the run succeeds.
        server.enqueue(MockResponse().setResponseCode(404))

        assertEquals(ListenableWorker.Result.success(), runWorker("d1"))
        assertEquals("DELETE /api/v2/mobile/drafts/m9", server.takeRequest().let { "${it.method} ${it.path}" })
        assertNull(stored())
    }
}
