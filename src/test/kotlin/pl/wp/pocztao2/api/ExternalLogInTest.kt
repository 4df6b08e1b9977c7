/*
 * Drives the browser login end to end against a MockWebServer. setUp installs a dispatcher that
 * records every request path and answers the SSO init URL, the session URL and the aliases
 * endpoint. launchBrowserAndReturnWith runs launchBrowserFlow in a Robolectric activity and builds
 * the deep link the browser would hand back. Each test passes that link to loginWithDeepLink, then
 * checks the recorded paths and the cookie jar. Because the paths list grows as requests arrive,
 * comparing it whole also checks the order of the calls.
 */
package pl.wp.pocztao2.api

import android.app.Activity
import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.wp.pocztao2.auth.StateVerifier

@RunWith(RobolectricTestRunner::class)
class ExternalLogInTest {

    private val server = MockWebServer()
    /**
     * Each request's path with its query, appended by the dispatcher as requests arrive; an extra
     * call or a change in order makes the list comparisons fail.
     */
    private val paths = mutableListOf<String>()
    private lateinit var stack: ApiTestStack

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                // The match is on encodedPath, which has no query, so a request such as
                // /session?token=t1&state=s1 falls into the /session branch while paths keeps its
                // full form.
                return when (request.requestUrl!!.encodedPath) {
                    // the init URL of the browser's login page, whose state the app keeps
                    "/login/v1/sso/auth" -> MockResponse().setResponseCode(302)
                        .setHeader("Location", "https://login.example/authorize?state=s1")
                    "/session" -> MockResponse().addHeader("Set-Cookie", "session=abc; Path=/")
                    "/api/v1/mobile/aliases" ->
                        MockResponse().setBody("""{"data": [{"email": "jan@other.example"}, {"email": "jan@mail.example"}]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        stack = ApiTestStack(server)
        // FirebaseApp.initializeApp throws if the default app already exists, so it is called only
        // when no app is registered for this context.
        if (FirebaseApp.getApps(stack.context).isEmpty()) {
            FirebaseApp.initializeApp(stack.context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
    }

    @After
    fun tearDown() = server.shutdown()

    /** Opens the browser's login page; the returned deep link carries the session URL and a state. */
    private fun launchBrowserAndReturnWith(state: String): Uri {
        // blockingAwait waits for the flow to finish, so the browser intent is already recorded
        // when nextStartedActivity is read; use closes the controller afterwards.
        Robolectric.buildActivity(Activity::class.java).setup().use { controller ->
            stack.externalLogIn.launchBrowserFlow(controller.get()).blockingAwait()
            val browser = shadowOf(controller.get()).nextStartedActivity
            // The browser must open at the Location of the init URL's 302, whose state s1 is the
            // value the returned link has to carry.
            assertEquals("https://login.example/authorize?state=s1", browser.dataString)
        }
        val sessionUrl = server.url("/session?token=t1").toString()
        // The session URL is encoded so that its own query (token=t1) stays inside the single
        // token_url parameter; state is copied unchanged, so s1 matches the redirect and any other
        // value does not.
        return Uri.parse("poczta://login?token_url=" + Uri.encode(sessionUrl) + "&state=" + state)
    }

    @Test
    fun browserLoginCallsTheSessionUrlStoresItsCookieAndReadsTheLoginEmail() {
        val deepLink = launchBrowserAndReturnWith(state = "s1")

        val login = stack.externalLogIn.loginWithDeepLink(deepLink).blockingGet()

        // The expected login is the second of the two aliases, so code that simply took the first
        // entry would fail here.
        assertEquals("jan@mail.example", login)
        assertEquals(
            listOf("/login/v1/sso/auth?flow=select_account", "/session?token=t1&state=s1", "/api/v1/mobile/aliases"),
            paths
        )
        // single throws unless exactly one session cookie is stored for the server's URL.
        assertEquals("abc", stack.cookieJar.loadForRequest(server.url("/")).single { it.name == "session" }.value)
    }

    @Test
    fun deepLinkWithAnotherStateIsRefusedBeforeTheSessionUrlIsCalled() {
        val deepLink = launchBrowserAndReturnWith(state = "forged")

        // ignoreElement turns the Single into a Completable, whose blockingGet returns the error
        // instead of throwing it.
        val error = stack.externalLogIn.loginWithDeepLink(deepLink).ignoreElement().blockingGet()

        assertTrue(error is StateVerifier.InvalidStateException)
        // Only the init request reached the server, so the state was rejected before the session
        // URL was called.
        assertEquals(listOf("/login/v1/sso/auth?flow=select_account"), paths)
        assertTrue(stack.cookieJar.loadForRequest(server.url("/")).none { it.name == "session" })
    }
}
