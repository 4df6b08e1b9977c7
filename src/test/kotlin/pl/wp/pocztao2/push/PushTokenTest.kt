/*
 * Builds PushTokenManager from the API test stack, a fixed PushTokenService and a TokenState
 * preset with an old token and a remote device id. It checks the requests that refreshToken sends
 * to a MockWebServer. The dispatcher records every request as method, path and body. It answers
 * the device registration POST with a new device, the device list GET with an empty list, and
 * anything else with an empty JSON object. setUp points the base URL property at the server and
 * tearDown clears it. The test then checks the request order, the registration body and the token
 * state saved afterwards.
 */
package pl.wp.pocztao2.push

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.wp.data.base.retrofit.GetBaseUrl
import pl.wp.pocztao2.api.ApiTestStack
import pl.wp.pocztao2.commons.eventmanager.EventManager
import pl.wp.pocztao2.push.registration.PushTokenManager
import pl.wp.pocztao2.push.registration.TokenState
import pl.wp.pocztao2.push.registration.TokenValidator
import pl.wp.pocztao2.services.PushTokenService
import pl.wp.pocztao2.services.google.push.GetGoogleDeviceType

// The pieces are joined here as the app's component joins them; the app's own start is not needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushTokenTest {

    private val server = MockWebServer()
    /**
     * Requests are recorded in arrival order, so the test can assert which one came first.
     */
    private val requests = mutableListOf<String>()

    // The device's messaging service is not rebuilt: its token is given.
    private val pushTokenService = object : PushTokenService {
        // Counts deleteToken calls, so the test can assert the old token was dropped exactly once.
        var deleted = 0
        override fun deleteToken() {
            deleted++
        }

        override fun getToken() = "token-new"
    }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // trim drops the trailing space when the body is empty, giving for example "DELETE
                // /api/v2/fcm/devices/device-1".
                requests += "${request.method} $path ${request.body.readUtf8()}".trim()
                return when {
                    request.method == "POST" && path == "/api/v2/fcm/devices" ->
                        MockResponse().setBody("""{"data":{"id":"device-2","registration_id":"token-new","type":"android"}}""")
                    request.method == "GET" && path == "/api/v2/fcm/devices" -> MockResponse().setBody("""{"data":[]}""")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        // The server is started first so that url("/") returns its bound address.
        server.start()
        // Set before the test builds ApiTestStack, so the API it creates points at this server.
        System.setProperty(GetBaseUrl.BASE_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Cleared so later tests in the same process do not use the address of a shut-down server.
        System.clearProperty(GetBaseUrl.BASE_URL_PROPERTY)
    }

    // A device left registered by a token that could not be deleted is removed from the server before
    // the current token is registered.
    @Test
    fun theTokenIsRegisteredAfterTheStaleDeviceIsRemoved() {
        val stack = ApiTestStack(server)
        // The stored state holds the old token and device-1 as the remote id. The test expects
        // that device to be deleted first.
        val tokenState = TokenState(stack.context).apply {
            setToken("token-old")
            setRemoteId("device-1")
            setState(3)
        }
        val manager = PushTokenManager(
            stack.apiManager,
            pushTokenService,
            tokenState,
            TokenValidator().apply { apiManager = stack.apiManager },
            EventManager(Handler(Looper.getMainLooper())),
            GetGoogleDeviceType()
        )

        // The test reads the recorded requests right after this call, with no wait.
        manager.refreshToken()

        // Login refresh calls are filtered out, so the first remaining request must be the stale
        // device's DELETE.
        val calls = requests.filterNot { it.startsWith("POST /login/v1/refresh") }
        assertEquals("DELETE /api/v2/fcm/devices/device-1", calls.first())
        // The trailing space in the prefix matches only the POST to the collection itself. single
        // fails if registration happens zero or several times.
        val registration = calls.single { it.startsWith("POST /api/v2/fcm/devices ") }
        // The part after "devices " is the recorded JSON body of the registration.
        val body = JsonParser.parseString(registration.substringAfter("devices ")).asJsonObject
        assertEquals(listOf("token-new", "android"), listOf(body["registration_id"].asString, body["type"].asString))
        assertEquals(1, pushTokenService.deleted)
        assertTrue(tokenState.isRegistered && tokenState.isSyncedWithBackend)
        // The token comes from the service's getToken, and the remote id from the registration
        // response's "id".
        assertEquals(listOf("token-new", "device-2"), listOf(manager.token, tokenState.remoteId))
    }
}
