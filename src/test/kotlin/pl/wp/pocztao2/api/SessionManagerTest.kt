/*
 * Tests SessionManager's refresh against a MockWebServer whose queued answers are served in
 * request order, whatever the path. The manager gets in-memory user functions that read and write
 * loggedUser and record logout reasons. Its ApiManager and ThreadManager are then injected by
 * hand. refresh() turns the callback into a blocking result. One test follows a 403 through a
 * successful refresh to a retried call that succeeds; the other checks that refreshes refused
 * twice clear the user.
 */
package pl.wp.pocztao2.api

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.user.ClearUser
import pl.wp.domain.feature.user.GetLoggedUserEmail
import pl.wp.domain.feature.user.SetLoggedUserEmail
import pl.wp.pocztao2.commons.ThreadManager
import pl.wp.pocztao2.data.ICallback
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutSessionInactiveException
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private val server = MockWebServer().apply { start() }
    private val stack = ApiTestStack(server)
    /**
     * Read through GetLoggedUserEmail, replaced by SetLoggedUserEmail and set to null by
     * ClearUser.
     */
    private var loggedUser: String? = "jan@mail.example"
    /**
     * ClearUser appends one entry per call, null included; the test compares distinct values only,
     * so how many times clear ran is not checked.
     */
    private val logoutReasons = mutableListOf<LogoutReason?>()

    private val sessionManager = SessionManager(
        stack.externalLogIn,
        GetUserLoginFromLocal(object : GetLoggedUserEmail {
            override suspend fun invoke() = loggedUser
        }),
        object : SetLoggedUserEmail {
            override suspend fun setLoggedUserEmail(email: String) {
                loggedUser = email
            }
        },
        object : ClearUser {
            override suspend fun clear(logoutReason: LogoutReason?) {
                logoutReasons += logoutReason
                loggedUser = null
            }
        },
    ).also {
        // ThreadManager is initialized before getInstance is read on the injection line below.
        ThreadManager.initialize()
        // Field injection is done by hand through the members injector, because the constructor
        // receives only the four collaborators above.
        SessionManager_MembersInjector.injectApiManager(it, stack.apiManager)
        SessionManager_MembersInjector.injectThreadManager(it, ThreadManager.getInstance())
    }

    @After
    fun tearDown() = server.shutdown()

    /** The callback's outcome: null on success, else the error. */
    private fun refresh(): Exception? {
        // The callback may run on another thread; the future carries its outcome back, and get
        // throws TimeoutException if neither callback fires within 10 seconds.
        val outcome = CompletableFuture<Exception?>()
        sessionManager.refreshSessionWithCallback(object : ICallback {
            override fun onSuccess() {
                outcome.complete(null)
            }

            override fun onError(e: Exception) {
                outcome.complete(e)
            }
        })
        return outcome.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun inactiveSessionAnswerIsFollowedByARefreshAfterWhichTheCallSucceeds() {
        // Three answers in order: 403 for the first getSignature, {} for the refresh POST, then
        // the signature body for the repeated call.
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("""{"data": {"signature": "Pozdrawiam"}}"""))

        assertThrows(SessionInactiveException::class.java) { stack.apiManager.getSignature() }
        assertEquals(null, refresh())

        assertEquals("Pozdrawiam", stack.apiManager.getSignature()!!.data!!.signature)
        // The first recorded request is the refused signature call, taken only to reach the
        // refresh behind it.
        server.takeRequest()
        val refresh = server.takeRequest()
        assertEquals("POST /login/v1/refresh", "${refresh.method} ${refresh.path}")
        assertTrue(sessionManager.hasStoredLogin())
    }

    @Test
    fun refreshRefusedTwiceLogsTheUserOut() {
        // Starting the session schedules a refresh, so the final isRefreshScheduled check shows
        // that the logout cancelled it.
        sessionManager.startSession()
        // the scheduled refresh and its retry, then the refresh asked for here and its retry
        repeat(4) { server.enqueue(MockResponse().setResponseCode(403)) }

        val error = refresh()

        // When the refresh is refused twice, the error is the force-logout variant rather than a
        // plain SessionInactiveException.
        assertTrue(error is ForceLogoutSessionInactiveException)
        // Both the scheduled refresh and the requested one may clear the user; distinct folds
        // those calls together, and each one passed a null reason.
        assertEquals(listOf<LogoutReason?>(null), logoutReasons.distinct())
        assertFalse(sessionManager.hasStoredLogin())
        assertFalse(sessionManager.isRefreshScheduled)
    }
}
