package pl.wp.data.premium_packages

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.exceptions.BadRequestException
import pl.wp.data.base.exceptions.PurchaseAlreadyConsumedException
import pl.wp.data.base.exceptions.PurchaseRetryableException
import pl.wp.data.base.exceptions.ServerUnreachableException
import pl.wp.data.base.retrofit.NetworkExceptionFactoryImpl
import pl.wp.data.premium_packages.remote.AcceptPurchaseRequest
import pl.wp.data.premium_packages.remote.GetAcceptPurchaseErrorMessage
import pl.wp.data.premium_packages.remote.PaymentsNetworkExceptionFactory
import pl.wp.data.premium_packages.remote.PremiumPackagesRemoteRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class AcceptPurchaseErrorsTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val remote = PremiumPackagesRemoteRepositoryImpl(
        stack.endpointsCreator,
        PaymentsNetworkExceptionFactory(GetAcceptPurchaseErrorMessage(), NetworkExceptionFactoryImpl()),
    )

    @After
    fun tearDown() = server.shutdown()

    private fun failure(code: Int, message: String): Throwable {
        server.enqueue(MockResponse().setResponseCode(code).setBody("""{"data":{"message":"$message"}}"""))
        return runCatching { runBlocking { remote.acceptPurchase("pl.wp.mail", AcceptPurchaseRequest("m12", "token-1")) } }
            .exceptionOrNull() ?: throw AssertionError("the call did not fail")
    }

    @Test
    fun acceptPurchaseFailuresTellAlreadyConsumedAndRetryableApart() {
        assertTrue(failure(400, "purchase_already_handled") is PurchaseAlreadyConsumedException)
        val request = server.takeRequest()
        assertEquals("/api/v1/mailpro-shopper/android/pl.wp.mail/accept", request.path)
        assertEquals("""{"packetID":"m12","purchaseToken":"token-1"}""", request.body.readUtf8())
        assertTrue(failure(400, "invalid_token") is BadRequestException)
        assertTrue(failure(503, "retryable_error") is PurchaseRetryableException)
        assertTrue(failure(500, "fatal") is ServerUnreachableException)
    }
}
